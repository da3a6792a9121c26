/*
 * Builds TLS pieces from the platform defaults. The trust managers come from the system trust
 * store, the socket factory comes from an SSLContext initialised with them, and the hostname
 * verifier delegates to the platform verifier.
 */
package com.meltaria.netkit.http;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * 系统默认证书校验配置
 */
public class TrustAllSslConfig {

    private TrustManager[] trustManagers() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store, so only
            // certificates the system already trusts pass.
            tmf.init((KeyStore) null);
            return tmf.getTrustManagers();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public HostnameVerifier hostnameVerifier() {
        return new TrustAllHostnameVerifier(this);
    }

    public SSLSocketFactory socketFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // A null key-manager array means no client certificate is offered. Each call builds a
            // fresh context and factory, and setup errors are rethrown unchecked.
            sc.init(null, trustManagers(), new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
