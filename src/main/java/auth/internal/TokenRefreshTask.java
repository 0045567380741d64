package auth.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

final class TokenRefreshTask implements Runnable {
    final TokenRefresher owner;
    private final String appName;

    TokenRefreshTask(TokenRefresher tokenRefresher, String appName) {
        owner = tokenRefresher;
        this.appName = o4.s_2.g(appName);
    }

    /**
     * The app is looked up by name on each run. With no signed-in user, nothing is refreshed and
     * nothing is rescheduled.
     */
    @Override
    public final void run() {
        FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseApp.getInstance(appName));
        if (instance.getCurrentUser() != null) {
            // Passes true to force a new token rather than a cached one.
            u5.g_2 tokenTask = instance.getAccessToken(true);
            TokenRefresher.LOG.g("Token refreshing started");
            tokenTask.f(new RefreshFailureListener(this));
        }
    }
}
