// Stand-in for firebase-auth's abstract user (a sign-in service, not served here).
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.firebase.FirebaseApp;

import java.util.List;

/**
 * Every member here is abstract; the public FirebaseUser also has concrete methods, such as
 * getIdToken(boolean) returning a Task, which this stub lacks.
 */
public abstract class FirebaseUser extends AbstractSafeParcelable {
    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract MultiFactor getMultiFactor();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();

    public abstract List getProviderData();

    public abstract String getTenantId();

    public abstract String getUid();

    public abstract boolean isAnonymous();

    public abstract String getProviderId();

    public abstract List getProviderIds();

    public abstract FirebaseUser setProviderData(List list);

    public abstract FirebaseUser setNotAnonymous();

    public abstract FirebaseApp getFirebaseApp();

    public abstract TokenResponse getTokenResponse();

    public abstract void setTokenResponse(TokenResponse proto);

    public abstract String getRefreshToken();

    public abstract String getIdToken();

    public abstract void setMultiFactorInfo(List list);
}
