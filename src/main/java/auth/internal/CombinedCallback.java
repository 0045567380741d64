/*
 * Single callback type that must satisfy both AuthCallback and StatusCallback.
 */
package auth.internal;

public interface CombinedCallback extends AuthCallback, StatusCallback {
}
