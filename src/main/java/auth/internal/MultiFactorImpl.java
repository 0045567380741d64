/*
 * Ties a MultiFactor to the FirebaseUserImpl it belongs to; checkNotNull rejects a null user when
 * it is built.
 */
package auth.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.MultiFactor;

/**
 * The multi-factor handle of one user.
 */
public final class MultiFactorImpl extends MultiFactor {
    private final FirebaseUserImpl user;

    public MultiFactorImpl(FirebaseUserImpl user) {
        this.user = Preconditions.checkNotNull(user);
    }
}
