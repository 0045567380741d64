// Stand-in for firebase-auth's multi-factor info (a sign-in service, not served here).
package z6;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class v_2 extends AbstractSafeParcelable {
}
