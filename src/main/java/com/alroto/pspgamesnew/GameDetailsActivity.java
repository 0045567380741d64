/*
 * Shows one game's cover, title, badge and description from the launching Intent and unlocks its
 * link only after a Unity ad is watched. loadAds sets the class-wide adLoaded flag. An unlock tap
 * checks the network and that flag, then shows the ad, and the show listener reveals the link
 * button and opens the Intent's link in a Custom Tab once the ad completes. A failed or finished
 * show calls loadAds again so another ad is ready. A shimmer covers the page for 2.3 seconds, then
 * content or an error view appears by connectivity, while the Unity banner falls back to another
 * banner when it fails.
 */
package com.alroto.pspgamesnew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class GameDetailsActivity extends AppCompatActivity {

    TextView titleView, subtitleView, descriptionView,statusView;
    ImageView coverImage,badgeView;
    ProgressDialog progressDialog;
    LinearLayout linkButton,unlockButton,errorLayout;
    private LinearLayout bannerContainer;
    private BannerView bannerView;
    /**
     * Because this is static, its value is shared by every instance of this screen. It is true
     * only after a load succeeded and before the next show consumes it.
     */
    static Boolean adLoaded = false;
    NestedScrollView contentScroll;
    Button retryButton;
    ShimmerFrameLayout loadingShimmer;
    private ArrayList pendingItems = new ArrayList();

    /**
     * Null until the Unity banner fails; onDestroy destroys it only if it was created.
     */
    ads.FallbackBannerAd fallbackAd;
    LinearLayout fallbackContainer;

    private BannerView.IListener bannerListener = new BannerView.IListener() {

        @Override

        public void onBannerLoaded(BannerView bannerAdView) {

             fallbackContainer.setVisibility(View.GONE);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {

            // The fallback container is shown before the fallback ad is built into it; a later
            // successful load or show of the Unity banner hides it again.
            fallbackContainer.setVisibility(View.VISIBLE);

            fallbackAd = new ads.FallbackBannerAd(GameDetailsActivity.this,
                    TextDecoder.decode("", ""), TextDecoder.decode("", ""), fallbackContainer);
            fallbackAd.setInterval(30);


        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {

        }

        @Override
        public void onBannerShown(BannerView bannerAdView) {
            fallbackContainer.setVisibility(View.GONE);

        }
    };
    /**
     * Opens url in a Custom Tab with a fixed toolbar color and no page title, then shows an ad
     * through UnityAdsHelper. Three package names are tried in turn, and each launch that throws
     * falls through to the next. If the third also throws, the exception leaves this method and
     * the ad call is not reached.
     */
    public void openLink(String url)
    {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // إعداد الألوان (اختياري)
        builder.setToolbarColor(0xFF161324);

        builder.setShowTitle(false);
        // بناء الـ Intent وفتح الرابط
        CustomTabsIntent intent = builder.build();

        try
        {
            intent.intent.setPackage(TextDecoder.decode("", ""));
            intent.launchUrl(this, Uri.parse(url));
        }
        catch (Exception e)
        {
            try
            {
                intent.intent.setPackage(TextDecoder.decode("", ""));
                intent.launchUrl(this, Uri.parse(url));
            }
            catch (Exception e2)
            {
                intent.intent.setPackage(TextDecoder.decode("", ""));
                intent.launchUrl(this, Uri.parse(url));
            }
        }
        UnityAdsHelper.showAd(this);

    }

    /**
     * Drives the unlock flow started by UnityAds.show; failure, completion and skip each dismiss
     * the progress dialog opened in onUnlockClick.
     */
    private IUnityAdsShowListener adShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // A failed show dismisses the dialog, shows a toast and starts loading a replacement,
            // since adLoaded was already cleared before the show.
            progressDialog.dismiss();
            ToastUtils.showToast(getApplicationContext(), TextDecoder.decode("", ""));
            loadAds();

        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            TextDecoder.decode("", "");
            new StringBuilder().append(TextDecoder.decode("", "")).append(placementId);

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            TextDecoder.decode("", "");
            new StringBuilder().append(TextDecoder.decode("", "")).append(placementId);

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // Reloaded before the state is checked, so a new ad is requested whether the user
            // finished or skipped.
            loadAds();
            // Only a completed view unlocks: the link button replaces the unlock button. The link
            // stored in the launching Intent is then opened with the same three-package fallback
            // as openLink, but without showing a further ad.
            if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                progressDialog.dismiss();
                linkButton.setVisibility(View.VISIBLE);
                unlockButton.setVisibility(View.GONE);



                String linkToOpen = getIntent().getStringExtra(TextDecoder.decode("", ""));
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(0xFF161324);

                builder.setShowTitle(false);
                // بناء الـ Intent وفتح الرابط
                CustomTabsIntent intent = builder.build();



                try
                {
                    intent.intent.setPackage(TextDecoder.decode("", ""));
                    intent.launchUrl(GameDetailsActivity.this, Uri.parse(linkToOpen));
                }
                catch (Exception e)
                {
                    try
                    {
                        intent.intent.setPackage(TextDecoder.decode("", ""));
                        intent.launchUrl(GameDetailsActivity.this, Uri.parse(linkToOpen));
                    }
                    catch (Exception e2)
                    {
                        intent.intent.setPackage(TextDecoder.decode("", ""));
                        intent.launchUrl(GameDetailsActivity.this, Uri.parse(linkToOpen));
                    }
                }



            } else if (state == UnityAds.UnityAdsShowCompletionState.SKIPPED) {
                // A skipped ad leaves the unlock button in place, so the user can try again once
                // loadAds has an ad ready.
                progressDialog.dismiss();
ToastUtils.showToast(getApplicationContext(), TextDecoder.decode("", ""));


            }
        }


    };
    /**
     * Requests an ad for the placement and records the outcome in adLoaded. The call returns at
     * once and the flag changes later from the listener, so an unlock tap before loading finishes
     * sees false.
     */
    public void loadAds() {



        UnityAds.load(TextDecoder.decode("", ""), new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                adLoaded = true;

            }
            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                adLoaded = false;
            }
        });



    }
    /**
     * Returns true only when there is an active network that is connected or connecting, and the
     * Wi-Fi or mobile network is itself connected or connecting. An active network of any other
     * type gives false. Mobile is checked before Wi-Fi, and either one is enough.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(TextDecoder.decode("", ""));

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
                return true;
            }
            if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }
    public void onLinkClick(String url,View view) {
        openLink(url);
    }

    /**
     * With no network a short toast is shown; with a network but no ready ad a long toast is shown
     * and nothing else happens.
     */
    public void onUnlockClick(View view) {
        boolean networkAvailable = isNetworkAvailable(this);

        if (networkAvailable) {

            if (adLoaded) {
                progressDialog = new ProgressDialog(this, StyleIds.progressDialogStyle);
                progressDialog.setMessage(TextDecoder.decode("", ""));
                progressDialog.setCancelable(false);
                progressDialog.show();
                // Cleared before showing because one load serves one show; a repeat tap now gets
                // the no-ad toast until a show callback reloads and that load succeeds.
                adLoaded = false;
                UnityAds.show(this, TextDecoder.decode("", ""), new UnityAdsShowOptions(), adShowListener);
            } else {

                // Unity لم يحمّل إعلانًا
                Toast.makeText(this, TextDecoder.decode("", ""), Toast.LENGTH_LONG).show();

            }
        } else {
            Toast.makeText(GameDetailsActivity.this, TextDecoder.decode("", ""), Toast.LENGTH_SHORT).show();


            // لا يوجد انترنت
        }


    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.gameDetailsLayout);
        ActionBar actionBar = getSupportActionBar();

        // Found before the banner loads, since the banner listener sets this container's
        // visibility.
        fallbackContainer = findViewById(ViewIds.adContainerId);
        bannerContainer = findViewById(ViewIds.bannerContainerId);
        bannerView = new BannerView(this, UnityAdsHelper.bannerPlacement, new UnityBannerSize(320, 50));
        bannerView.setListener(bannerListener);
        bannerView.load();
        bannerContainer.addView(bannerView);

        coverImage = findViewById(ViewIds.coverImageId);
        titleView = findViewById(ViewIds.titleId);
        subtitleView = findViewById(ViewIds.subtitleId);
        descriptionView = findViewById(ViewIds.descriptionId);
        contentScroll=findViewById(ViewIds.contentScrollId);
loadingShimmer=findViewById(ViewIds.loadingShimmerId);
        errorLayout=findViewById(ViewIds.errorLayoutId);
        retryButton=findViewById(ViewIds.retryButtonId);
        unlockButton=findViewById(ViewIds.unlockButtonId);
badgeView=findViewById(ViewIds.badgeId);
statusView=findViewById(ViewIds.statusId);
linkButton=findViewById(ViewIds.linkButtonId);
        // Cover URL, title, link, description and badge type all come from extras set by the
        // launching screen; the link is read again from the Intent when the ad completes.
        String coverUrl = getIntent().getStringExtra(TextDecoder.decode("", ""));
        String title = getIntent().getStringExtra(TextDecoder.decode("", ""));
        String url = getIntent().getStringExtra(TextDecoder.decode("", ""));
        String description = getIntent().getStringExtra(TextDecoder.decode("", ""));
        String badgeType = getIntent().getStringExtra(TextDecoder.decode("", ""));
Glide.with(this).load(coverUrl).into(coverImage);
        titleView.setText(title);
// The subtitle shows the badge text only when it differs from one decoded string; otherwise the
// layout's own subtitle stays.
if (!badgeType.equals(TextDecoder.decode("", "")))
{
    subtitleView.setText(badgeType);

}


        retryButton.setOnClickListener(v -> {

            // إعادة تحميل البيانات

            Intent intent=getIntent();
            startActivity(intent);
       finish();

        });

        // The SDK is initialised with the shared game id and test mode off before loadAds asks for
        // the first ad.
        UnityAds.initialize(this, UnityAdsHelper.gameId, false);

        descriptionView.setText(description);
loadAds();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }


        // After 2300 ms on a Handler bound to the main thread, the shimmer is hidden and either
        // the scrolling content or the error layout is shown, depending on isNetworkAvailable at
        // that moment.
        new Handler().postDelayed(() -> {
            boolean networkAvailable = isNetworkAvailable(this);
            if (networkAvailable)
            {
                contentScroll.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                loadingShimmer.setVisibility(View.GONE);



            }
            else
            {

                contentScroll.setVisibility(View.GONE);
                loadingShimmer.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }

        }, 2300);
        // A retry repeats that check at once: content when the network is up, otherwise the error
        // layout stays.
        retryButton.setOnClickListener(v -> {
            boolean networkAvailable = isNetworkAvailable(this);
            if (networkAvailable)
            {
                contentScroll.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                loadingShimmer.setVisibility(View.GONE);



            }
            else
            {

                contentScroll.setVisibility(View.GONE);
                loadingShimmer.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }

        });



        unlockButton.setOnClickListener(v -> {
            onUnlockClick(v);

        });

        // The link read in onCreate is captured here, so a tap opens it and also shows another ad
        // through openLink.
        linkButton.setOnClickListener(v -> {
            onLinkClick(url,v);

        });


    }

    @Override
    public void onDestroy() {
        // The banner is created in every onCreate, while the fallback ad exists only after a
        // banner failure, hence the null check.
        bannerView.destroy();
        if (fallbackAd != null) {
            fallbackAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in onCreate; it is handled as Back and reported as
        // consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;


        }
        return super.onOptionsItemSelected(item);
    }
}
