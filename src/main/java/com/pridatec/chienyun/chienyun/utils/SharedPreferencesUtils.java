package com.pridatec.chienyun.chienyun.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored login (phone and password).
 */
public class SharedPreferencesUtils {

    /**
     * Null clears the stored login.
     */
    public static void saveUserLogin(LoginInfo info, Context context) {
        // A null value removes the key.
        prefs(context).edit()
                .putString("phone", info == null ? null : info.getPhone())
                .putString("pwd", info == null ? null : info.getPwd())
                .apply();
    }

    /**
     * Null when none is stored.
     */
    public static LoginInfo getUserLogin(Context context) {
        SharedPreferences prefs = prefs(context);
        String phone = prefs.getString("phone", null);
        return phone == null ? null : new LoginInfo(phone, prefs.getString("pwd", null));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }
}
