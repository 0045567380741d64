/*
 * Drives MainActivity in Robolectric: the slider and about dialog, the share menu and the buttons,
 * the update and review flows using Play Core's fake managers, and the back press. home() returns
 * a resumed activity. nextStarted() takes the next started intent off the application's shadow.
 * updateChecks() counts the update-service error lines logged so far, and the tests treat each
 * line as one update check. The @Before step clears the launch count, which PrefsStore keeps
 * between tests.
 */
package com.alroto.pspgamesnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void clearPrefsStoreKeptFromAnEarlierTest() {
        // PrefsStore is obtained through getInstance, and the launch count can carry over from an
        // earlier test, so it is set back to zero before each test.
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).resetLaunchCount();
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static long updateChecks() {
        // Idling the main looper first runs any posted work, so its log lines are in place before
        // they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains("AppUpdateService : onError")).count();
    }

    @Test
    public void homeShowsSlidesAboutDialogAndCategories() {
        MainActivity activity = home();
        // The slider adds one child view per slide, so this count is the number of slides the home
        // screen supplies.
        assertEquals(8, ((ImageSlider) activity.findViewById(ViewIds.imageSliderId)).getChildCount());

        activity.findViewById(ViewIds.aboutCardId).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        about.findViewById(ViewIds.closeButtonId).performClick();
        assertFalse(about.isShowing());

        activity.findViewById(ViewIds.categoriesCardId).performClick();
        assertEquals(CategoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shareItemAndButtonsStartWhatTheyName() {
        MainActivity activity = home();
        // clickMenuItem passes the item with this id to the activity's options-item handling, the
        // same as a tap on the menu entry.
        shadowOf(activity).clickMenuItem(ViewIds.shareItemId);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Subject and text go under the same hidden key, so the text, put last, is what stays.
        assertEquals(activity.getString(StringIds.shareText) + activity.getPackageName(),
                share.getStringExtra(TextDecoder.decode("", "")));

        // The buttons under the two cards: share, more games, rate, more apps.
        ViewGroup column = (ViewGroup) activity.findViewById(ViewIds.categoriesCardId).getParent();
        // Children are picked by their position in the column, so adding or reordering views in
        // that layout changes which button each index hits.
        column.getChildAt(3).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        column.getChildAt(4).performClick();
        assertEquals(CategoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        column.getChildAt(5).performClick();
        // The rate button's data equals the package name parsed as a Uri.
        assertEquals(Uri.parse(activity.getPackageName()), nextStarted().getData());
        column.getChildAt(6).performClick();
        assertEquals(Uri.parse(""), nextStarted().getData());
        // No fifth intent is queued, so none of the four clicks started more than one activity.
        assertNull(nextStarted());
    }

    @Test
    public void updateFlowStartsOnlyWhenAnUpdateIsAvailable() {
        MainActivity activity = home();
        FakeAppUpdateManager available = new FakeAppUpdateManager(activity);
        // The fake reports update version code 2 as available and allows an immediate update, so
        // startUpdateFlow can open the immediate flow.
        available.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        activity.startUpdateFlow(available, available.getAppUpdateInfo().getResult());
        assertTrue(available.isImmediateFlowVisible());

        FakeAppUpdateManager none = new FakeAppUpdateManager(activity);
        none.setUpdateNotAvailable();
        activity.startUpdateFlow(none, none.getAppUpdateInfo().getResult());
        assertFalse(none.isImmediateFlowVisible());
    }

    @Test
    public void reviewFlowIsLaunchedThenTheUpdateCheckFollows() {
        MainActivity activity = home();
        ReviewInfo[] launched = new ReviewInfo[1];
        // The subclass records the ReviewInfo it is handed and then calls the fake's own
        // launchReviewFlow, so the returned task still completes.
        FakeReviewManager reviews = new FakeReviewManager(activity) {
            @Override
            public Task<Void> launchReviewFlow(Activity from, ReviewInfo info) {
                launched[0] = info;
                return super.launchReviewFlow(from, info);
            }
        };
        ReviewInfo info = reviews.requestReviewFlow().getResult();
        // The field is replaced so that launchReviewFlow goes through the recording fake.
        activity.reviewManager = reviews;
        long before = updateChecks();
        activity.launchReviewFlow(info);
        assertEquals(info, launched[0]);
        // The review launch adds exactly one update-check log line to the count taken before it.
        assertEquals(before + 1, updateChecks());
    }

    @Test
    public void backGoesThroughTheFallbackInterstitialAndLeaves() {
        MainActivity activity = home();
        activity.onBackPressed();
        // A single back press leaves the activity finishing, with no further step needed to get
        // past any interstitial.
        assertTrue(activity.isFinishing());
    }
}
