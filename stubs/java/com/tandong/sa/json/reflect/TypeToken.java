/* Stand-in for SmartAndroid's copy of Gson's TypeToken: the served TypeToken under its name. */
package com.tandong.sa.json.reflect;

public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {
    protected TypeToken() {
    }
}
