// Stand-in for firebase-auth's user metadata (a sign-in service, not served here).
package z6;

import android.os.Parcelable;

public interface p_2 extends Parcelable {
}
