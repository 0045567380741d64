package auth.internal;

/**
 * A callback of the auth layer; CombinedCallback joins it with StatusCallback.
 */
public interface AuthCallback {
}
