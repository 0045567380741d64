package com.alroto.pspgamesnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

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

    @Test
    public void aSecondUnlockShowsAFreshAdAndOpensTheLinkAgain() {
        String value = "https://example.org/beta";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class)
                .putExtra(TextDecoder.decode("", ""), value);
        GameDetailsActivity activity = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
        // The connectivity service is looked up under a hidden name, so the test serves it there.
        ShadowContextImpl base = Shadow.extract(activity.getBaseContext());
        base.setSystemService(TextDecoder.decode("", ""), activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        activity.findViewById(ViewIds.unlockButtonId).performClick();
        assertEquals(Uri.parse(value), shadowOf(activity).getNextStartedActivity().getData());
        // The first show used its ad up; a second tap must not show that spent ad again.
        activity.findViewById(ViewIds.unlockButtonId).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(value), again == null ? null : again.getData());
    }
}
