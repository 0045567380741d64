/*
 * Checks the launcher activity both before and after the permission it asks for is granted.
 * Without the permission, it shows its button and stays open. Once the permission is granted, a
 * freshly built launcher starts MainActivity and finishes itself.
 */
package com.alroto.pspgamesnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherAsksFirstAndOpensHomeOnceGranted() {
        notiftionactivity asking = Robolectric.buildActivity(notiftionactivity.class).setup().get();
        Button button = asking.findViewById(ViewIds.notificationButtonId);
        assertEquals(asking.getString(StringIds.notificationButtonText), button.getText().toString());
        // Nothing is started and the activity is not finishing, so without the permission the
        // launcher waits on its own screen.
        assertNull(shadowOf(asking).getNextStartedActivity());
        assertFalse(asking.isFinishing());

        // The permission's name is a hidden string: grant it as the code names it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(TextDecoder.decode("", ""));
        // A second launcher is built because the first one finished its lifecycle before the grant
        // existed.
        notiftionactivity granted = Robolectric.buildActivity(notiftionactivity.class).setup().get();
        Intent started = shadowOf(granted).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(granted.isFinishing());
    }
}
