// Stand-in for the Unity Ads SDK's banner view (an ad service, not served here): it shows no ad.
// A banner loads only after UnityAds.initialize() and while the device is online.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);
    }

    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (!UnityAds.isInitialized()) {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo("Unity Ads is not initialized"));
        } else if (!UnityAds.isOnline(getContext())) {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo("No network connection"));
        } else {
            listener.onBannerLoaded(this);
        }
    }

    /** The banner is done with: it lets go of its listener, and so of the screen behind it. */
    public void destroy() {
        listener = null;
    }
}
