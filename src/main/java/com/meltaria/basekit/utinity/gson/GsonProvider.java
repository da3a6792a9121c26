/*
 * Hands every caller the same default-configured Gson, created when the class loads.
 */
package com.meltaria.basekit.utinity.gson;

import com.google.gson.Gson;

/** One shared Gson. */
public class GsonProvider {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
