/*
 * Robolectric tests of CategoryActivity built through its full setup. They check how many rows the
 * category list holds and which activity a tap starts, then which ad view shows with and without a
 * network. categories() initializes Unity ads before every build.
 */
package com.alroto.pspgamesnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    private static CategoryActivity categories() {
        UnityAdsHelper.initAds(RuntimeEnvironment.getApplication());
        // setup runs create, start, resume and visible, so the list is laid out and row 0 has a
        // holder to click.
        return Robolectric.buildActivity(CategoryActivity.class).setup().get();
    }

    @Test
    public void eightRowsAndATapOpensTheirGames() {
        CategoryActivity activity = categories();
        RecyclerView list = activity.findViewById(ViewIds.categoryListId);
        assertEquals(8, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the test can inspect
        // its target and extras.
        Intent games = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamesActivity.class.getName(), games.getComponent().getClassName());
        // The category and the title go under the same hidden key.
        assertTrue(games.hasExtra(TextDecoder.decode("", "")));
    }

    @Test
    public void unityBannerOnlineFallbackBannerOffline() {
        CategoryActivity online = categories();
        LinearLayout banners = online.findViewById(ViewIds.bannerContainerId);
        assertTrue(banners.getChildAt(0) instanceof BannerView);
        assertEquals(View.GONE, online.findViewById(ViewIds.adContainerId).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the activity built next sees itself offline; the one above was
        // built with the default network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CategoryActivity offline = categories();
        assertEquals(View.VISIBLE, offline.findViewById(ViewIds.adContainerId).getVisibility());
    }
}
