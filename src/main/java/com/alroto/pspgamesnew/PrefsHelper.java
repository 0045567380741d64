/*
 * Reads and writes string-backed preferences in one private SharedPreferences file, always
 * resolved through MyApplication.instance; the context arguments are not used.
 */
package com.alroto.pspgamesnew;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PrefsHelper {

    public static String PREFS_NAME = TextDecoder.decode("", "");
    public static SharedPreferences sharedPrefs = null;

    static String LOG_TAG = TextDecoder.decode("", "");

    /**
     * Values are stored as strings and parsed here, so a missing key, a non-numeric value such as
     * abc, or any other exception yields 0.
     */
    public static int getIntPref(String key, Context context) {
        Context appContext = MyApplication.instance;
        sharedPrefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        try {
            return Integer.parseInt(sharedPrefs.getString(key, TextDecoder.decode("", "")));
        } catch (Exception e) {
        }
        return 0;
    }

    public static void putStringPref(String key, String value, Context context) {
        Context appContext = MyApplication.instance;
        // Reuses the file handle cached by an earlier call; commit writes synchronously before
        // returning.
        if (sharedPrefs == null) {
            sharedPrefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        prefsEditor.putString(key, value);
        prefsEditor.commit();

        // Log text is built but not written
        TextDecoder.decode("", "");
        new StringBuilder().append(TextDecoder.decode("", "")).append(value);
    }
}
