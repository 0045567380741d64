package auth.internal;

import com.google.firebase.FirebaseNetworkException;

final class RefreshFailureListener implements u5.d_2 {
    final TokenRefreshTask refresher;

    RefreshFailureListener(TokenRefreshTask refreshTask) {
        refresher = refreshTask;
    }

    /**
     * Only network failures schedule a retry. Any other exception ends refreshing here with
     * nothing scheduled.
     */
    @Override
    public final void e(Exception e) {
        if (e instanceof FirebaseNetworkException) {
            TokenRefresher.LOG.g("Failure to refresh token; scheduling refresh after failure");
            refresher.owner.scheduleRefreshAfterFailure();
        }
    }
}
