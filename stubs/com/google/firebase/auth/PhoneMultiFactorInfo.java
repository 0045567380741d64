// Stand-in for firebase-auth's phone multi-factor info (a sign-in service, not served here):
// a factor's uid and phone number.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps uid and phone number without any getters, whereas the public class exposes getUid() and
 * getPhoneNumber().
 */
public class PhoneMultiFactorInfo extends MultiFactorInfo {
    public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR = new Parcelable.Creator<PhoneMultiFactorInfo>() {
        @Override
        public PhoneMultiFactorInfo createFromParcel(Parcel parcel) {
            String[] fields = SafeParcelStrings.read(parcel, 2);
            return new PhoneMultiFactorInfo(fields[0], fields[1]);
        }

        @Override
        public PhoneMultiFactorInfo[] newArray(int size) {
            return new PhoneMultiFactorInfo[size];
        }
    };

    private final String uid;
    private final String phoneNumber;

    public PhoneMultiFactorInfo(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelStrings.write(dest, uid, phoneNumber);
    }
}
