/*
 * Models a signed-in user of one Firebase app, built either from a list of provider entries by the
 * public constructor or from parcel fields by the package-private constructor that UserCreator
 * calls. Profile getters all read primaryInfo, which setProviderData picks from the provider list.
 * Token getters read the TokenResponse stored by setTokenResponse, so that call must come before
 * getIdToken or getRefreshToken. Anonymity is cached in anonymousCache: isAnonymous computes it
 * from the entry count and the token's sign-in provider, and markNotAnonymous pins it to false.
 * writeToParcel and UserCreator carry all twelve fields across a parcel by matching field ids.
 */
package auth.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.EnrollmentInfo;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseUserMetadata;
import com.google.firebase.auth.MultiFactor;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * User assembled from a list of provider infos. The entry whose getProviderId() is "firebase"
 * becomes primaryInfo, and every other entry adds its getProviderId() to providerIds.
 */
public final class FirebaseUserImpl extends FirebaseUser {

    public static final Parcelable.Creator<FirebaseUserImpl> CREATOR = new UserCreator();
    /**
     * Null until setTokenResponse runs or a parcel supplies field 1. getTenantId and isAnonymous
     * check for null here, but getIdToken and getRefreshToken do not.
     */
    private TokenResponse userProto;
    /**
     * The entry behind getDisplayName, getEmail, getPhoneNumber, getPhotoUrl, getUid and
     * getProviderId. It comes from setProviderData or from parcel field 2.
     */
    private ProviderUserInfo primaryInfo;
    private final String appName;
    private String userClassName;
    /**
     * Holds every provider entry in input order, including the "firebase" one. Each
     * setProviderData call replaces it with a new list.
     */
    private List userInfos;
    private List providerIds;
    private String apiVersion;
    /**
     * Null means not yet computed. TRUE is recomputed on every isAnonymous call, while FALSE is
     * kept until a parcel or markNotAnonymous sets the field again.
     */
    private Boolean anonymousCache;
    private UserMetadata metadata;
    private boolean newUser;
    private EnrollmentInfo enrollmentInfo;
    /**
     * Null when no usable multi-factor list was set, in which case getMultiFactorInfoList hands
     * out a new empty list.
     */
    private MfaInfoList multiFactorInfo;

    /**
     * Only the app name is kept; getFirebaseApp() looks the app up again by that name. The list
     * goes through setProviderData, so it must hold at least one entry.
     */
    public FirebaseUserImpl(FirebaseApp firebaseApp, List list) {
        Preconditions.checkNotNull(firebaseApp);
        appName = firebaseApp.getName();
        // Fixed value, written out as parcel field 4.
        userClassName = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        apiVersion = "2";
        setProviderData(list);
    }

    @Override
    public final String getDisplayName() {
        return primaryInfo.getDisplayName();
    }

    @Override
    public final String getEmail() {
        return primaryInfo.getEmail();
    }

    @Override
    public final MultiFactor getMultiFactor() {
        // Builds a new wrapper on each call, and that wrapper holds a reference back to this user.
        return new MultiFactorImpl(this);
    }

    @Override
    public final String getPhoneNumber() {
        return primaryInfo.getPhoneNumber();
    }

    @Override
    public final Uri getPhotoUrl() {
        return primaryInfo.getPhotoUrl();
    }

    @Override
    public final List getProviderData() {
        return userInfos;
    }

    /**
     * The tenant is read from the "firebase" claim of the token in userProto.getIdToken(). Returns
     * null when there is no proto, no token or no such claim.
     */
    @Override
    public final String getTenantId() {
        TokenResponse userProto = this.userProto;
        if (userProto != null && userProto.getIdToken() != null) {
            Map claims = JwtDecoder.decode(this.userProto.getIdToken()).getClaims();
            Map firebase = (Map) claims.get("firebase");
            if (firebase != null) {
                return (String) firebase.get("tenant");
            }
        }
        return null;
    }

    @Override
    public final String getUid() {
        return primaryInfo.getUid();
    }

    @Override
    public final boolean isAnonymous() {
        Boolean anonymousCache = this.anonymousCache;
        // Only a null or TRUE cache is recomputed, so once the result is false it stays false. A
        // user who was anonymous becomes non-anonymous after gaining a second provider entry.
        if (anonymousCache == null || anonymousCache) {
            String type = "";
            TokenResponse userProto = this.userProto;
            if (userProto != null) {
                // Only the token's sign-in provider claim is consulted. When userProto is null,
                // the entry count alone decides the result.
                type = JwtDecoder.decode(userProto.getIdToken()).getSignInProvider();
            }
            // Example: two entries give false whatever the token says. One entry with sign-in
            // provider "custom" gives false, and one entry with any other provider, or none, gives
            // true.
            this.anonymousCache = userInfos.size() <= 1 && (type == null || !type.equals("custom"));
        }
        return this.anonymousCache;
    }

    @Override
    public final String getProviderId() {
        return primaryInfo.getProviderId();
    }

    @Override
    public final List getProviderIds() {
        return providerIds;
    }

    @Override
    public final FirebaseUser setProviderData(List list) {
        Preconditions.checkNotNull(list);
        // The lists are new on every call, so lists handed out earlier by getProviderData or
        // getProviderIds keep their old contents.
        userInfos = new ArrayList(list.size());
        providerIds = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            UserInfo userInfo = (UserInfo) list.get(i);
            // Each entry's getProviderId() must be non-null, because equals is called on it.
            if (userInfo.getProviderId().equals("firebase")) {
                primaryInfo = (ProviderUserInfo) userInfo;
            } else {
                providerIds.add(userInfo.getProviderId());
            }
            // Every entry must be a ProviderUserInfo, or the cast throws ClassCastException. The
            // "firebase" entry is added here as well, so userInfos is never smaller than
            // providerIds.
            userInfos.add((ProviderUserInfo) userInfo);
        }
        // The first entry is used only when primaryInfo is still null. With a fresh user and no
        // "firebase" entry, ["google.com", "phone"] makes the "google.com" entry primary, and an
        // empty list throws IndexOutOfBoundsException here.
        if (primaryInfo == null) {
            primaryInfo = (ProviderUserInfo) userInfos.get(0);
        }
        return this;
    }

    @Override
    public final FirebaseUser setNotAnonymous() {
        // Gives the same result as markNotAnonymous, but returns the FirebaseUser type that the
        // overridden signature requires.
        markNotAnonymous();
        return this;
    }

    @Override
    public final FirebaseApp getFirebaseApp() {
        // Looks the app up again on every call, and FirebaseApp.getInstance throws
        // IllegalStateException if no app with this name is initialized.
        return FirebaseApp.getInstance(appName);
    }

    @Override
    public final TokenResponse getTokenResponse() {
        return userProto;
    }

    @Override
    public final void setTokenResponse(TokenResponse proto) {
        // Null is rejected, so once this has run, userProto stays non-null.
        userProto = Preconditions.checkNotNull(proto);
    }

    /**
     * Requires setTokenResponse to have been called, otherwise userProto is null and this throws.
     */
    @Override
    public final String getRefreshToken() {
        return userProto.getRefreshToken();
    }

    @Override
    public final String getIdToken() {
        // Has the same precondition as getRefreshToken: it throws while userProto is null.
        return userProto.getIdToken();
    }

    /**
     * Keeps only PhoneMultiFactorInfo entries. A null or empty list clears the field. A list with
     * no such entries stores an empty MfaInfoList.
     */
    @Override
    public final void setMultiFactorInfo(List list) {
        Parcelable.Creator<MfaInfoList> creator = MfaInfoList.CREATOR;
        MfaInfoList multiFactorInfo = null;
        if (list != null && !list.isEmpty()) {
            List infos = new ArrayList();
            for (MultiFactorInfo info : (List<MultiFactorInfo>) list) {
                if (info instanceof PhoneMultiFactorInfo) {
                    infos.add((PhoneMultiFactorInfo) info);
                }
            }
            multiFactorInfo = new MfaInfoList(infos);
        }
        this.multiFactorInfo = multiFactorInfo;
    }

    public final FirebaseUserMetadata getMetadata() {
        return metadata;
    }

    public final FirebaseUserImpl markNotAnonymous() {
        anonymousCache = Boolean.FALSE;
        return this;
    }

    public final FirebaseUserImpl setApiVersion(String str) {
        apiVersion = str;
        return this;
    }

    public final List getUserInfos() {
        return userInfos;
    }

    public final void setMetadata(UserMetadata metadata) {
        this.metadata = metadata;
    }

    public final void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public final boolean isNewUser() {
        return newUser;
    }

    public final void setEnrollmentInfo(EnrollmentInfo enrollmentInfo) {
        this.enrollmentInfo = enrollmentInfo;
    }

    public final EnrollmentInfo getEnrollmentInfo() {
        return enrollmentInfo;
    }

    public final List getMultiFactorInfoList() {
        MfaInfoList multiFactorInfo = this.multiFactorInfo;
        // The empty list is not stored, so anything added to it is not kept on the user.
        return multiFactorInfo != null ? multiFactorInfo.getInfos() : new ArrayList();
    }

    /**
     * Field ids 1 to 12 must stay in step with the cases in UserCreator. Field 8 calls
     * isAnonymous(), which may compute and cache anonymity while writing.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The final false means a null value is left out of the parcel, so the reader keeps its
        // default for that field id.
        SafeParcelWriter.writeParcelable(dest, 1, userProto, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, primaryInfo, flags, false);
        SafeParcelWriter.writeString(dest, 3, appName, false);
        SafeParcelWriter.writeString(dest, 4, userClassName, false);
        SafeParcelWriter.writeTypedList(dest, 5, userInfos, false);
        SafeParcelWriter.writeStringList(dest, 6, providerIds, false);
        SafeParcelWriter.writeString(dest, 7, apiVersion, false);
        SafeParcelWriter.writeBooleanObject(dest, 8, isAnonymous(), false);
        SafeParcelWriter.writeParcelable(dest, 9, metadata, flags, false);
        // Written as a primitive, so it is always present and reads back as the same boolean.
        SafeParcelWriter.writeBoolean(dest, 10, newUser);
        SafeParcelWriter.writeParcelable(dest, 11, enrollmentInfo, flags, false);
        SafeParcelWriter.writeParcelable(dest, 12, multiFactorInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    /**
     * UserCreator calls this and passes values through without checks. primaryInfo, userInfos or
     * providerIds are null here when the parcel lacked fields 2, 5 or 6.
     */
    FirebaseUserImpl(
        TokenResponse userProto,
        ProviderUserInfo primaryInfo,
        String appName,
        String userClassName,
        List userInfos,
        List providerIds,
        String apiVersion,
        Boolean anonymousCache,
        UserMetadata metadata,
        boolean newUser,
        EnrollmentInfo enrollmentInfo,
        MfaInfoList multiFactorInfo
    ) {
        this.userProto = userProto;
        this.primaryInfo = primaryInfo;
        this.appName = appName;
        this.userClassName = userClassName;
        this.userInfos = userInfos;
        this.providerIds = providerIds;
        this.apiVersion = apiVersion;
        this.anonymousCache = anonymousCache;
        this.metadata = metadata;
        this.newUser = newUser;
        this.enrollmentInfo = enrollmentInfo;
        this.multiFactorInfo = multiFactorInfo;
    }
}
