/*
 * Reads and writes strings in the app-private preference file vtb_config.
 */
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static final String NAME = "vtb_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or null when the key was never saved. */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, with
        // no result returned.
        sp(context).edit().putString(key, value).apply();
    }
}
