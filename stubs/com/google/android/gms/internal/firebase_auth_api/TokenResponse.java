// Stand-in for firebase-auth's token record (a sign-in service, not served here): the ID token
// (a JWT) and the refresh token of a signed-in user.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.firebase.auth.SafeParcelStrings;

public class TokenResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenResponse> CREATOR = new Parcelable.Creator<TokenResponse>() {
        @Override
        public TokenResponse createFromParcel(Parcel parcel) {
            String[] fields = SafeParcelStrings.read(parcel, 2);
            return new TokenResponse(fields[0], fields[1]);
        }

        @Override
        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };

    private final String idToken;
    private final String refreshToken;

    public TokenResponse(String idToken, String refreshToken) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }

    /** The ID token. */
    public String getIdToken() {
        return idToken;
    }

    /** The refresh token. */
    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelStrings.write(dest, idToken, refreshToken);
    }
}
