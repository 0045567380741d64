// Stand-in for firebase-auth's enrollment info (a sign-in service, not served here): the
// email and the pending credential of a sign-in that still needs a second factor.
package z6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class r0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<r0_2> CREATOR = new Parcelable.Creator<r0_2>() {
        @Override
        public r0_2 createFromParcel(Parcel parcel) {
            String[] fields = SafeParcelStrings.read(parcel, 2);
            return new r0_2(fields[0], fields[1]);
        }

        @Override
        public r0_2[] newArray(int size) {
            return new r0_2[size];
        }
    };

    private final String email;
    private final String pendingCredential;

    public r0_2(String email, String pendingCredential) {
        this.email = email;
        this.pendingCredential = pendingCredential;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelStrings.write(dest, email, pendingCredential);
    }
}
