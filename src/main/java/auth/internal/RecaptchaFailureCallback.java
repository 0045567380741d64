package auth.internal;

final class RecaptchaFailureCallback implements u5.d_2 {
    final u5.h_2 callback;

    RecaptchaFailureCallback(RecaptchaHelper helper, u5.h_2 callback) {
        this.callback = callback;
    }

    /**
     * Any failure completes the callback with an empty RecaptchaResult, so the call goes on
     * without app verification.
     */
    @Override
    public final void e(Exception e) {
        String tag = RecaptchaHelper.TAG;
        String message = e.getMessage();
        String.format("Failed to get reCAPTCHA token with error [%s]- calling backend without app verification", message);
        callback.c(new RecaptchaResult(null, null));
    }
}
