/*
 * Wraps Unity Ads for one placement. initializeAds starts the SDK and, once it completes, loads
 * the ad named by placementId; the load listener records readiness in adReady, and showAd either
 * shows the loaded ad or restarts initialization when nothing is ready. After a show completes or
 * fails, the show listener loads the next ad, so readiness is restored for the following call. All
 * state is static and shared by every caller.
 */
package com.alroto.pspgamesnew;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public abstract class UnityAdsHelper implements IUnityAdsInitializationListener {

    /**
     * These IDs are decoded once when the class initializes; NewGamesActivity also reads
     * bannerPlacement for its banner.
     */
    public static String gameId = TextDecoder.decode("", "");

    public static final String interstitialPlacement = TextDecoder.decode("", "");

    public static final String rewardedPlacement = TextDecoder.decode("", "");
    public static Boolean testMode = false;
    public static String placementId = TextDecoder.decode("", "");
    public static String bannerPlacement = TextDecoder.decode("", "");

    private static String TAG = UnityAdsHelper.class.getSimpleName();


    /************* Loading logic ***************/
    static Boolean adReady = false;
    /**
     * A failed load clears adReady, so showAd falls back to initializing again.
     */
    private static IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            adReady = true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            adReady = false;

        }
    };

    public static void loadAd() {
        UnityAds.load(placementId, loadListener);
    }

    public static void initAds(Context context){
        initializeAds(context);

    }

    public static void initializeAds(Context context) {
        UnityAds.initialize(context, gameId, testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                loadAd();
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            }
        });
    }

    /************* Displaying logic ***************/
    private static IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        // Inside these callbacks the placementId parameter hides the static field, but loadAd
        // still reads the static field.
        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // Handle ad completion

            loadAd();
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            // Log text is built but not written
            TextDecoder.decode("", "");
            new StringBuilder().append(TextDecoder.decode("", "")).append(placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            // Log text is built but not written
            TextDecoder.decode("", "");
            new StringBuilder().append(TextDecoder.decode("", "")).append(placementId);

        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // Handle ad show failure
            loadAd();
        }
    };

    public static void showAd(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the flag before showing means a second call made before the next load
                // finishes reinitializes instead of showing the same ad twice.
                if (adReady) {
                    adReady = false;
                    UnityAds.show(activity, placementId, new UnityAdsShowOptions(), showListener);
                } else {
                    initAds(activity);
                }
            }
        });
    }
    static int adsVersion = 1;

}
