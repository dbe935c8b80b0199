/*
 * Turns JSON text into objects of a given class through one shared Gson instance; jsonToObj lets
 * parse errors propagate, while optObj turns them into null.
 */
package com.pridatec.mclibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonPraise {
    private static final Gson gson = new Gson();

    public static <T> T jsonToObj(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Like jsonToObj, but text that does not parse gives null.
     */
    public static <T> T optObj(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
