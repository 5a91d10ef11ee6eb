/*
 * Stand-in for SmartAndroid's SystemInfo (no registry serves it), written from its callers in the
 * older version's screens (registration, phone change, password reset send it as "deviceTocken"):
 * getImei() is the telephony device id where the app may read it, else Settings.Secure.ANDROID_ID
 * (a modern Android gives the IMEI to privileged apps only), "" when neither is known.
 */
package com.tandong.sa.system;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class SystemInfo {
    private final Context context;

    public SystemInfo(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            if (id != null && !id.isEmpty()) {
                return id;
            }
        } catch (RuntimeException e) {
            // SecurityException: no READ_PHONE_STATE, or Android 10+ without privileges
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
