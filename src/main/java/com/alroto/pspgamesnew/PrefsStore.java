/*
 * Keeps a first-run flag and a launch counter in one private preferences file behind a lazily
 * created single instance; callers obtain it through getInstance before using the other methods.
 */
package com.alroto.pspgamesnew;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private static PrefsStore instance;
    private SharedPreferences prefs;
    private static final String firstRunKey = TextDecoder.decode("", "");
    private static final String launchCountKey = TextDecoder.decode("", ""); // Unique key for launch count


    private PrefsStore(Context context) {
        prefs = context.getSharedPreferences(TextDecoder.decode("", ""), Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context opens the file; later contexts are ignored once the instance
     * exists.
     */
    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }
        return instance;
    }

    /**
     * Reports true until setFirstRun stores a value.
     */
    public boolean isFirstRun() {
        return prefs.getBoolean(firstRunKey, true);
    }

    public int getLaunchCount() {
        return prefs.getInt(launchCountKey, 0);
    }

    /**
     * Read then write: a stored 4 becomes 5, and a missing key counts as 0, so the first call
     * stores 1.
     */
    public void incrementLaunchCount() {
        int count = getLaunchCount();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(launchCountKey, count + 1);
        editor.commit();
    }

    /**
     * Removing the key lets getLaunchCount fall back to 0.
     */
    public void resetLaunchCount() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(launchCountKey);
        editor.commit();

    }

    public void setFirstRun(boolean isFirstRun) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(firstRunKey, isFirstRun);
        editor.commit();
    }
}
