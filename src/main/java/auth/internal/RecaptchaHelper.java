package auth.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Waits on a reCAPTCHA token task and turns its outcome into a RecaptchaResult.
 */
final class RecaptchaHelper {
    static final String TAG = "RecaptchaHelper";

    /**
     * Completes with the token on success; any failure completes with an empty result (see
     * RecaptchaFailureCallback), so the returned task never fails.
     */
    Task<RecaptchaResult> awaitToken(Task<String> tokenTask, String action) {
        TaskCompletionSource<RecaptchaResult> result = new TaskCompletionSource<>();
        tokenTask.addOnSuccessListener(token -> result.setResult(new RecaptchaResult(token, action)));
        tokenTask.addOnFailureListener(new RecaptchaFailureCallback(this, result));
        return result.getTask();
    }
}
