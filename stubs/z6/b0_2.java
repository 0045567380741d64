// Stand-in for firebase-auth's phone multi-factor info (a sign-in service, not served here):
// a factor's uid and phone number.
package z6;

import android.os.Parcel;
import android.os.Parcelable;

public class b0_2 extends v_2 {
    public static final Parcelable.Creator<b0_2> CREATOR = new Parcelable.Creator<b0_2>() {
        @Override
        public b0_2 createFromParcel(Parcel parcel) {
            String[] fields = SafeParcelStrings.read(parcel, 2);
            return new b0_2(fields[0], fields[1]);
        }

        @Override
        public b0_2[] newArray(int size) {
            return new b0_2[size];
        }
    };

    private final String uid;
    private final String phoneNumber;

    public b0_2(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelStrings.write(dest, uid, phoneNumber);
    }
}
