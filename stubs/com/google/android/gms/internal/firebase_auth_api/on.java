// Stand-in for firebase-auth's token record (a sign-in service, not served here): the ID token
// (a JWT) and the refresh token of a signed-in user.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import z6.SafeParcelStrings;

public class on extends AbstractSafeParcelable {
    public static final Parcelable.Creator<on> CREATOR = new Parcelable.Creator<on>() {
        @Override
        public on createFromParcel(Parcel parcel) {
            String[] fields = SafeParcelStrings.read(parcel, 2);
            return new on(fields[0], fields[1]);
        }

        @Override
        public on[] newArray(int size) {
            return new on[size];
        }
    };

    private final String idToken;
    private final String refreshToken;

    public on(String idToken, String refreshToken) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }

    /** The ID token. */
    public String P0() {
        return idToken;
    }

    /** The refresh token. */
    public String S0() {
        return refreshToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelStrings.write(dest, idToken, refreshToken);
    }
}
