package auth.internal;

import com.google.android.gms.common.internal.Preconditions;

/**
 * The multi-factor handle of one user.
 */
public final class MultiFactorImpl extends z6.u_2 {
    private final FirebaseUserImpl user;

    public MultiFactorImpl(FirebaseUserImpl user) {
        this.user = Preconditions.checkNotNull(user);
    }
}
