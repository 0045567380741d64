/*
 * Runs each submitted Runnable asynchronously on the main thread by posting it to a Handler bound
 * to the main Looper. All callers share the single instance from getInstance.
 */
package auth.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    
    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
