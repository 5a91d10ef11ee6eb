/* Stand-in for AndBase's AbJsonUtil, on gson: null when the text is not JSON of that shape. */
package com.ab.util;

import com.google.gson.Gson;

public class AbJsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
