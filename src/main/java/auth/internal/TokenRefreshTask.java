/*
 * Forces an ID token refresh for one app, named by its app name. On each run it looks up
 * FirebaseAuth for that app and does nothing if no user is signed in. Otherwise it requests a
 * fresh token and attaches RefreshFailureListener, so a network failure leads to a rescheduled
 * refresh through the owner.
 */
package auth.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

final class TokenRefreshTask implements Runnable {
    final TokenRefresher owner;
    private final String appName;

    TokenRefreshTask(TokenRefresher tokenRefresher, String appName) {
        owner = tokenRefresher;
        // A null or empty app name is rejected when the task is built, not later when it runs.
        this.appName = Preconditions.checkNotEmpty(appName);
    }

    @Override
    public final void run() {
        FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseApp.getInstance(appName));
        if (instance.getCurrentUser() != null) {
            // Passing true forces a refresh rather than returning a cached token.
            Task tokenTask = instance.getAccessToken(true);
            TokenRefresher.LOG.v("Token refreshing started");
            tokenTask.addOnFailureListener(new RefreshFailureListener(this));
        }
    }
}
