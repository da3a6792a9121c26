/*
 * Hostname verifier that hands every check to the platform's default HttpsURLConnection verifier,
 * so hostnames are judged exactly as the platform judges them.
 */
package com.meltaria.netkit.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class TrustAllHostnameVerifier implements HostnameVerifier {

    /**
     * Captured once when the class loads, so a later call to setDefaultHostnameVerifier is not
     * seen here.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    final TrustAllSslConfig config;

    TrustAllHostnameVerifier(TrustAllSslConfig config) {
        this.config = config;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
