/*
 * Stand-in for SmartAndroid's copy of Gson (no registry serves SmartAndroid): hands on to the
 * served Gson.
 */
package com.tandong.sa.json;

import java.lang.reflect.Type;

public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
