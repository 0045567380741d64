package com.alroto.pspgamesnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDetailsActivityTest {

    @Test
    public void showsExtrasAndTheLinkOpensACustomTabAndAnInterstitial() {
        // All five extras are read under one hidden key, so one value stands for each of them.
        String value = "https://example.org/alpha";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class)
                .putExtra(TextDecoder.decode("", ""), value);
        GameDetailsActivity activity = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
        assertEquals(value, ((TextView) activity.findViewById(ViewIds.titleId)).getText().toString());
        assertEquals(value, ((TextView) activity.findViewById(ViewIds.descriptionId)).getText().toString());
        assertEquals(value, activity.getSupportActionBar().getTitle().toString());

        UnityAdsHelper.adReady = false;
        activity.findViewById(ViewIds.linkButtonId).performClick();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse(value), tab.getData());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // Not ready, the helper initializes Unity Ads and loads its interstitial.
        assertTrue(UnityAdsHelper.adReady);
    }
}
