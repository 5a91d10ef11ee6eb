/*
 * Stand-in for SmartAndroid's SmartFragmentActivity (no registry serves it), written from its
 * callers in the older version's screens and fragments: a support FragmentActivity with helpers
 * for one SharedPreferences file of the app (an unset string reads "", an unset flag false), a
 * short toast and starting another screen, optionally with extras and finishing this one.
 */
package com.tandong.sa.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

public class SmartFragmentActivity extends FragmentActivity {
    private static final String PREFERENCES = "carpool";

    private SharedPreferences preferences() {
        return getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    protected void savePreferenceString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    protected void savePreferenceBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    protected String getPreferenceString(String key) {
        return preferences().getString(key, "");
    }

    protected boolean getPreferenceBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void gotoActivity(Class<?> cls, boolean finishSelf) {
        gotoActivity(cls, finishSelf, null);
    }

    public void gotoActivity(Class<?> cls, boolean finishSelf, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }
}
