/*
 * When getting a reCAPTCHA token fails, completes the task source successfully with a
 * RecaptchaResult holding two nulls instead of failing it, so the caller continues without a
 * token.
 */
package auth.internal;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

final class RecaptchaFailureCallback implements OnFailureListener {
    final TaskCompletionSource callback;

    RecaptchaFailureCallback(RecaptchaHelper helper, TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception e) {
        String.format("Failed to get reCAPTCHA token with error [%s]- calling backend without app verification", e.getMessage());
        callback.setResult(new RecaptchaResult(null, null));
    }
}
