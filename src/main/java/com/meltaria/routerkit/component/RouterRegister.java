/*
 * Process-wide registry that components fill and read by key. All three methods lock on the single
 * instance, so registration and lookup from different threads do not interleave.
 */
package com.meltaria.routerkit.component;

import java.util.HashMap;
import java.util.Map;

/** Services registered by the components, by key (the service interface's simple name). */
public class RouterRegister {

    private static final RouterRegister INSTANCE = new RouterRegister();

    private final Map<String, Object> services = new HashMap<>();

    public static RouterRegister getInstance() {
        return INSTANCE;
    }

    public synchronized void addService(String key, Object service) {
        // Null keys or services are ignored. A second service under the same key replaces the
        // first.
        if (key != null && service != null) {
            services.put(key, service);
        }
    }

    public synchronized void removeService(String key) {
        services.remove(key);
    }

    /**
     * Returns null when nothing is registered under the key. Callers cast the result themselves.
     */
    public synchronized Object getService(String key) {
        return services.get(key);
    }
}
