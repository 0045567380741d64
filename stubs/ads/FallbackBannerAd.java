// Stand-in for the fallback ad network's banner and interstitial (an ad service, not served
// here): no ad is served, so a back press goes straight through.
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

public class FallbackBannerAd {
    private final Activity activity;

    public FallbackBannerAd(Activity activity, String appKey, String placement) {
        this.activity = activity;
    }

    public FallbackBannerAd(Activity activity, String appKey, String placement, LinearLayout container) {
        this(activity, appKey, placement);
    }

    /** No ad is shown, so there is nothing to refresh. */
    public void setInterval(int seconds) {
    }

    public void load() {
    }

    /** No ad is shown or refreshed, so there is nothing to stop. */
    public void destroy() {
    }

    /** No interstitial stands in the way: the screen is left. */
    public void handleBackPressed() {
        activity.finish();
    }
}
