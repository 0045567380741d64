/*
 * Handles a failed token refresh: only a FirebaseNetworkException makes the owning refresher call
 * scheduleRefreshAfterFailure, and any other exception is dropped with nothing rescheduled.
 */
package auth.internal;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;

final class RefreshFailureListener implements OnFailureListener {
    final TokenRefreshTask refresher;

    RefreshFailureListener(TokenRefreshTask refreshTask) {
        refresher = refreshTask;
    }

    @Override
    public final void onFailure(Exception e) {
        if (e instanceof FirebaseNetworkException) {
            TokenRefresher.LOG.v("Failure to refresh token; scheduling refresh after failure");
            refresher.owner.scheduleRefreshAfterFailure();
        }
    }
}
