package auth.internal;

/**
 * A reCAPTCHA token and the action it was asked for. Both are null when no token could be had,
 * and the call then goes on without app verification.
 */
public final class RecaptchaResult {
    final String token;
    final String action;

    public RecaptchaResult(String token, String action) {
        this.token = token;
        this.action = action;
    }
}
