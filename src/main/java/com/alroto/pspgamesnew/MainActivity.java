/*
 * Runs the home screen: an image slider, an about dialog, a card that opens CategoryActivity, ads,
 * push setup and store features. onCreate starts the ad SDK and an interstitial, sets up
 * OneSignal, checks whether to show a rating dialog and bumps a launch counter. On the 3rd and 6th
 * launch it asks for an in-app review, and on other launches it checks for an update. The review
 * chain requestReview, onReviewInfoReady, launchReviewFlow and onReviewFlowComplete ends in
 * checkForUpdate whether or not the review succeeds, and onResume checks for updates again. The
 * rating dialog is gated by PrefsStore's first-run flag and a count that each back key press
 * raises.
 */
package com.alroto.pspgamesnew;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.onesignal.OneSignal;

import ads.FallbackBannerAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned once in the static block and passed to OneSignal.setAppId in onCreate.
     */
    private static final String appId;
    /**
     * Set in requestReview and read by launchReviewFlow, which is reached only after
     * requestReview.
     */
    ReviewManager reviewManager;
    ImageSlider imageSlider;
    CardView aboutCard;
    CardView categoriesCard;
    /**
     * Built and loaded in onCreate, and handed the back press in onBackPressed.
     */
    FallbackBannerAd interstitialAd;
    private Dialog infoDialog;
    private Intent intent = new Intent();

    static {
        appId = TextDecoder.decode("", "");
    }



    /**
     * Fetches update info asynchronously and passes it to startUpdateFlow on success; with no
     * failure listener, a failed lookup simply does nothing.
     */
    private void checkForUpdate() {
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener() {
            public void onSuccess(Object result) {
                MainActivity.this.startUpdateFlow(appUpdateManager, (AppUpdateInfo) result);
            }
        });
    }

    /**
     * "Rate" opens the store and "no thanks" each clear the first-run flag, which stops
     * checkRatingPrompt from ever showing the dialog again. "Later" only resets the launch count,
     * so the dialog comes back once the count reaches 5 again.
     */
    private AlertDialog buildPromptDialog(String title, String message) {
        return new AlertDialog.Builder(this).setPositiveButton(getString(StringIds.rateButton), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.openStore();
                PrefsStore.getInstance(MainActivity.this.getApplicationContext()).setFirstRun(false);
            }
        }).setNegativeButton(getString(StringIds.noThanksButton), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PrefsStore.getInstance(MainActivity.this.getApplicationContext()).setFirstRun(false);
            }
        }).setNeutralButton(getString(StringIds.laterButton), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PrefsStore.getInstance(MainActivity.this.getApplicationContext()).resetLaunchCount();
            }
        }).setMessage(message).setTitle(title).create();
    }


    /**
     * Runs whatever the review outcome, so an update check always follows the review flow.
     */
    private void onReviewFlowComplete(Task task) {
        checkForUpdate();
    }


    /**
     * A failed ReviewInfo request skips the review and goes straight to the update check.
     */
    private void onReviewInfoReady(Task task) {
        if (task.isSuccessful()) {
            launchReviewFlow((ReviewInfo) task.getResult());
        } else {
            checkForUpdate();
        }
    }


    /**
     * Not cancelable, so only the close button dismisses it; the about text scrolls inside the
     * dialog. Each call makes a new Dialog and stores it in infoDialog.
     */
    private void showAboutDialog() {
        this.infoDialog = new Dialog(this, StyleIds.dialogStyle);
        this.infoDialog.setCancelable(false);
        this.infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.infoDialog.setContentView(LayoutIds.aboutDialogLayout);

        ((TextView) this.infoDialog.findViewById(ViewIds.aboutTextId)).setMovementMethod(new ScrollingMovementMethod());
        this.infoDialog.findViewById(ViewIds.closeButtonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.infoDialog.dismiss();
            }
        });
        this.infoDialog.show();
    }

    /**
     * Adds two stored ints and shows the dialog only when first-run is still set, the launch count
     * is at least 5 and the sum is not 2. For example, a count of 5 with values 1 and 0 (sum 1)
     * shows it, while 1 and 1 (sum 2) does not.
     */
    private void checkRatingPrompt() {
        SharedPreferences prefs = getSharedPreferences(TextDecoder.decode("", ""), Context.MODE_PRIVATE);
        int ratingState = prefs.getInt(TextDecoder.decode("", ""), 0) + prefs.getInt(TextDecoder.decode("", ""), 0);
        boolean firstRun = PrefsStore.getInstance(getApplicationContext()).isFirstRun();
        int launchCount = PrefsStore.getInstance(getApplicationContext()).getLaunchCount();
        if (firstRun && launchCount >= 5 && ratingState != 2) {
            buildPromptDialog(getString(StringIds.rateTitle), getString(StringIds.rateMessage)).show();
        }
    }


    public void openUrl(String url) {
        Intent viewIntent = new Intent(TextDecoder.decode("", ""));
        viewIntent.setData(Uri.parse(url));
        startActivity(viewIntent);
    }


    /**
     * Only an available update whose IMMEDIATE type is allowed starts the flow, with request code
     * 1; a SendIntentException is caught so the activity goes on without updating.
     */
    public void startUpdateFlow(AppUpdateManager appUpdateManager, AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, this, 1);
            } catch (IntentSender.SendIntentException e) {
                new StringBuilder().append(TextDecoder.decode("", "")).append(e).toString();
            }
        }
    }

    /**
     * Sends a share chooser built from fixed strings.
     */
    public void onShareClicked(View view) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(TextDecoder.decode("", ""));
        shareIntent.putExtra(TextDecoder.decode("", ""), TextDecoder.decode("", ""));
        shareIntent.setType(TextDecoder.decode("", ""));
        startActivity(Intent.createChooser(shareIntent, TextDecoder.decode("", "")));
    }

    /**
     * Opens CategoryActivity, the same screen the categories card opens.
     */
    public void onMoreAppsClicked(View view) {
        Intent categoryIntent = new Intent(this, CategoryActivity.class);
        startActivity(categoryIntent);
    }

    /**
     * Appends this app's package name to a fixed prefix and opens the result through openUrl.
     */
    public void onRateClicked(View view) {
        openUrl(TextDecoder.decode("", "") + getPackageName());
    }

    public void onMoreAppsLinkClicked(View view) {
        openUrl(TextDecoder.decode("", ""));
    }

    /**
     * When the review flow finishes, onReviewFlowComplete runs.
     */
    public void launchReviewFlow(ReviewInfo reviewInfo) {
        this.reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task -> MainActivity.this.onReviewFlowComplete(task));
    }

    /**
     * The superclass is not called here, so whether back closes the activity is left to
     * handleBackPressed.
     */
    public void onBackPressed() {
        this.interstitialAd.handleBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mainLayout);
        // The ad SDK is initialized before any ad objects are created below.
        UnityAdsHelper.initAds(this);

        this.imageSlider = findViewById(ViewIds.imageSliderId);

        this.interstitialAd = new FallbackBannerAd(this, TextDecoder.decode("", ""), TextDecoder.decode("", ""));
        this.interstitialAd.setInterval(20);
        this.interstitialAd.load();

        // OneSignal gets its context before setAppId is called.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(appId);
        checkRatingPrompt();

        // Reads the stored count and adds one, then saves it: a stored 2 becomes launch 3, which
        // requests a review, while launch 4 checks for an update instead.
        int launches = PrefsHelper.getIntPref(TextDecoder.decode("", ""), this) + 1;
        PrefsHelper.putStringPref(TextDecoder.decode("", ""), launches + "", this);
        if (launches == 3 || launches == 6) {
            requestReview();
        } else {
            checkForUpdate();
        }

        // Eight fixed slides, each center-cropped.
        ArrayList imageList = new ArrayList<>();
        ScaleTypes scaleType = ScaleTypes.CENTER_CROP;

        imageList.add(new SlideModel(DimenResources.slideImage1, scaleType));
        imageList.add(new SlideModel(DimenResources.slideImage2, scaleType));
        imageList.add(new SlideModel(DimenResources.slideImage3, scaleType));
        imageList.add(new SlideModel(DimenResources.slideImage4, scaleType));
        imageList.add(new SlideModel(DimenResources.slideImage5, scaleType));
        imageList.add(new SlideModel(DimenResources.slideImage6, scaleType));
        imageList.add(new SlideModel(DimenResources.slideImage7, scaleType));
        imageList.add(new SlideModel(DimenResources.slideImage8, scaleType));

        this.imageSlider.setImageList(imageList);
        this.aboutCard = findViewById(ViewIds.aboutCardId);
        this.categoriesCard = findViewById(ViewIds.categoriesCardId);

        this.aboutCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainActivity.this.showAboutDialog();
            }
        });
        this.categoriesCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent categoryIntent = new Intent(MainActivity.this, CategoryActivity.class);
                MainActivity.this.startActivity(categoryIntent);
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.mainMenu, menu);
        return true;
    }

    /**
     * Each back key press raises the count that checkRatingPrompt compares against 5, and the key
     * is still passed to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PrefsStore.getInstance(getApplicationContext()).incrementLaunchCount();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The share item also falls through to the superclass after shareApp.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.shareItemId) {
            shareApp();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onResume() {
        super.onResume();
        // Checks for updates on every resume, including the first one after onCreate.
        checkForUpdate();
    }

    public void requestReview() {
        this.reviewManager = ReviewManagerFactory.create(this);
        // Requests ReviewInfo asynchronously, and onReviewInfoReady gets the finished task.
        ReviewManagerFactory.create(this).requestReviewFlow().addOnCompleteListener(task -> MainActivity.this.onReviewInfoReady(task));
    }

    public void openStore() {
        String packageName = getPackageName();
        try {
            // If no activity can handle the first URI, the catch retries with a second URI built
            // from the same package name.
            Intent storeIntent = new Intent(TextDecoder.decode("", ""), Uri.parse(TextDecoder.decode("", "") + packageName));
            startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(TextDecoder.decode("", ""), Uri.parse(TextDecoder.decode("", "") + packageName));
            startActivity(webIntent);
        }
    }

    /**
     * Shares a subject string and a text with this app's package name appended, through a chooser.
     */
    public void shareApp() {
        Intent shareIntent = new Intent(TextDecoder.decode("", ""));
        shareIntent.setType(TextDecoder.decode("", ""));
        shareIntent.putExtra(TextDecoder.decode("", ""), getString(StringIds.shareSubject));
        shareIntent.putExtra(TextDecoder.decode("", ""), getString(StringIds.shareText) + getApplicationContext().getPackageName());
        startActivity(Intent.createChooser(shareIntent, TextDecoder.decode("", "")));
    }
}
