package auth.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.google.android.gms.common.logging.Logger;
import com.google.firebase.FirebaseApp;

/**
 * Refreshes the signed-in user's token of one app on a background thread: the refresh is posted
 * once at creation, and again after a delay each time it fails on the network.
 */
public final class TokenRefresher {
    static final Logger LOG = new Logger("TokenRefresher", "FirebaseAuth:");
    static final long RETRY_DELAY_MILLIS = 30_000;

    final Handler handler;
    final TokenRefreshTask refreshTask;

    public TokenRefresher(FirebaseApp app) {
        HandlerThread thread = new HandlerThread("TokenRefresher", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        handler = new Handler(thread.getLooper());
        refreshTask = new TokenRefreshTask(this, app.getName());
        handler.post(refreshTask);
    }

    final void scheduleRefreshAfterFailure() {
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, RETRY_DELAY_MILLIS);
    }
}
