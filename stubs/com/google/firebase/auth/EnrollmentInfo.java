// Stand-in for firebase-auth's enrollment info (a sign-in service, not served here): the
// email and the pending credential of a sign-in that still needs a second factor.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class EnrollmentInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EnrollmentInfo> CREATOR = new Parcelable.Creator<EnrollmentInfo>() {
        @Override
        public EnrollmentInfo createFromParcel(Parcel parcel) {
            String[] fields = SafeParcelStrings.read(parcel, 2);
            return new EnrollmentInfo(fields[0], fields[1]);
        }

        @Override
        public EnrollmentInfo[] newArray(int size) {
            return new EnrollmentInfo[size];
        }
    };

    private final String email;
    private final String pendingCredential;

    public EnrollmentInfo(String email, String pendingCredential) {
        this.email = email;
        this.pendingCredential = pendingCredential;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelStrings.write(dest, email, pendingCredential);
    }
}
