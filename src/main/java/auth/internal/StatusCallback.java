/*
 * Callback that receives one Status when an operation completes.
 */
package auth.internal;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onComplete(Status status);
}
