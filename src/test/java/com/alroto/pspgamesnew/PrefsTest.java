/*
 * Checks the two preference helpers. PrefsHelper stores a value as a string and reads it back as
 * an int, giving 0 for text that is not a number and for a missing key. PrefsStore's launch count
 * goes up by one per increment and returns to zero on reset.
 */
package com.alroto.pspgamesnew;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void intPrefReadsBackNumbersAndZeroForText() {
        PrefsHelper.sharedPrefs = null; // kept from an earlier test's application
        PrefsHelper.putStringPref("launches", "7", context);
        assertEquals(7, PrefsHelper.getIntPref("launches", context));
        PrefsHelper.putStringPref("launches", "seven", context);
        // "seven" is not a number, so the int read gives 0 instead of failing.
        assertEquals(0, PrefsHelper.getIntPref("launches", context));
        assertEquals(0, PrefsHelper.getIntPref("never-stored", context));
    }

    @Test
    public void launchCountCountsUpAndResets() {
        PrefsStore store = PrefsStore.getInstance(context);
        // The store is obtained through getInstance and may still hold a count from earlier tests,
        // so it is reset before counting from zero.
        store.resetLaunchCount();
        store.incrementLaunchCount();
        store.incrementLaunchCount();
        assertEquals(2, store.getLaunchCount());
        store.resetLaunchCount();
        assertEquals(0, store.getLaunchCount());
    }
}
