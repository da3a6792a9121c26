/*
 * Holds the callable methods found by reflection and one listener for each exposed name. register
 * fills both tables and callJava looks a call up in them. Registering a name again replaces both
 * its methods and its listener.
 */
package com.meltaria.plat_web_lib.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.meltaria.plat_web_lib.jsbridge.impl.JsObserverListener;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * JS 调用 Java 的桥：页面以 prompt("JSBridge://name:port/method?{json}") 调用，
 * 找到注册在 name 下的类的静态方法 method(listener, webView, json, callback) 并执行，
 * 结果由 Callback 以 port 回给页面。
 */
public class JSBridge {

    /**
     * Maps an exposed name to its methods by method name. Overloads that share a name overwrite
     * each other, so only one of them is kept.
     */
    private final Map<String, Map<String, Method>> exposedMethods = new HashMap<>();

    private final Map<String, JsObserverListener> listeners = new HashMap<>();

    public void register(String exposedName, Class<? extends IBridge> clazz, JsObserverListener listener) {
        Map<String, Method> methods = new HashMap<>();
        for (Method method : clazz.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Only public static methods taking exactly (JsObserverListener, WebView, JSONObject,
            // Callback) become callable. Every other method of the class is skipped.
            if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())
                    && types.length == 4 && types[0] == JsObserverListener.class && types[1] == WebView.class
                    && types[2] == JSONObject.class && types[3] == Callback.class) {
                methods.put(method.getName(), method);
            }
        }
        exposedMethods.put(exposedName, methods);
        listeners.put(exposedName, listener);
    }

    public String callJava(WebView webView, String uriString) {
        // Returns null for text that does not start with JSBridge and for an unknown name or
        // method. It returns an empty string once a method has run.
        if (TextUtils.isEmpty(uriString) || !uriString.startsWith("JSBridge")) {
            return null;
        }
        Uri uri = Uri.parse(uriString);
        String className = uri.getHost();
        // Slashes are removed from the path, so "/getStatus" becomes "getStatus".
        String methodName = uri.getPath() == null ? "" : uri.getPath().replace("/", "");
        Map<String, Method> methods = exposedMethods.get(className);
        Method method = methods == null ? null : methods.get(methodName);
        if (method == null) {
            return null;
        }
        try {
            String param = uri.getQuery();
            // The query is parsed as JSON. A query that is not valid JSON throws, and the call
            // returns null without running the method.
            JSONObject json = TextUtils.isEmpty(param) ? new JSONObject() : new JSONObject(param);
            // The port becomes the reply tag. A URI without a port gives -1, which is sent as
            // '-1'.
            method.invoke(null, listeners.get(className), webView, json, new Callback(webView, String.valueOf(uri.getPort())));
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
