package auth.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.on;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * User assembled from a list of provider infos. The entry whose Z() is "firebase" becomes
 * primaryInfo, and every other entry adds its Z() to providerIds.
 */
public final class FirebaseUserImpl extends z6.o_2 {

    public static final Parcelable.Creator<FirebaseUserImpl> CREATOR = new UserCreator();
    private on userProto;
    private ProviderUserInfo primaryInfo;
    private final String appName;
    private String userClassName;
    private List userInfos;
    private List providerIds;
    private String apiVersion;
    private Boolean anonymousCache;
    private UserMetadata metadata;
    private boolean newUser;
    private z6.r0_2 enrollmentInfo;
    private MfaInfoList multiFactorInfo;

    /**
     * Only the app name is kept; c1() looks the app up again by that name. The list goes through
     * a1, so it must hold at least one entry.
     */
    public FirebaseUserImpl(FirebaseApp firebaseApp, List list) {
        Preconditions.checkNotNull(firebaseApp);
        appName = firebaseApp.getName();
        userClassName = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        apiVersion = "2";
        a1(list);
    }

    @Override
    public final String M0() {
        return primaryInfo.M0();
    }

    @Override
    public final String N0() {
        return primaryInfo.N0();
    }

    @Override
    public final z6.u_2 O0() {
        return new MultiFactorImpl(this);
    }

    @Override
    public final String P0() {
        return primaryInfo.O0();
    }

    @Override
    public final Uri Q0() {
        return primaryInfo.P0();
    }

    @Override
    public final List R0() {
        return userInfos;
    }

    /**
     * The tenant is read from the "firebase" claim of the token in userProto.P0(). Returns null
     * when there is no proto, no token or no such claim.
     */
    @Override
    public final String S0() {
        on userProto = this.userProto;
        if (userProto != null && userProto.P0() != null) {
            Map claims = JwtDecoder.decode(this.userProto.P0()).getClaims();
            Map firebase = (Map) claims.get("firebase");
            if (firebase != null) {
                return (String) firebase.get("tenant");
            }
        }
        return null;
    }

    @Override
    public final String T0() {
        return primaryInfo.Q0();
    }

    /**
     * A false cache is final and is returned as is. A null or true cache is recomputed on every
     * call. Example: two user infos give false, and that value sticks.
     */
    @Override
    public final boolean U0() {
        Boolean anonymousCache = this.anonymousCache;
        if (anonymousCache == null || anonymousCache) {
            String type = "";
            on userProto = this.userProto;
            if (userProto != null) {
                // Without a proto the type stays "", which is not "custom", so only the info count
                // decides.
                type = JwtDecoder.decode(userProto.P0()).getSignInProvider();
            }
            this.anonymousCache = userInfos.size() <= 1 && (type == null || !type.equals("custom"));
        }
        return this.anonymousCache;
    }

    @Override
    public final String Z() {
        return primaryInfo.Z();
    }

    @Override
    public final List Z0() {
        return providerIds;
    }

    /**
     * Rebuilds both lists from scratch. primaryInfo is not cleared first, so it keeps its earlier
     * value when the new list has no "firebase" entry. An empty list throws from get(0) on first
     * use.
     */
    @Override
    public final z6.o_2 a1(List list) {
        Preconditions.checkNotNull(list);
        userInfos = new ArrayList(list.size());
        providerIds = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            z6.f0_2 userInfo = (z6.f0_2) list.get(i);
            // The "firebase" entry goes into userInfos but not providerIds. Example: firebase and
            // password give providerIds [password].
            if (userInfo.Z().equals("firebase")) {
                primaryInfo = (ProviderUserInfo) userInfo;
            } else {
                providerIds.add(userInfo.Z());
            }
            userInfos.add((ProviderUserInfo) userInfo);
        }
        if (primaryInfo == null) {
            primaryInfo = (ProviderUserInfo) userInfos.get(0);
        }
        return this;
    }

    @Override
    public final z6.o_2 b1() {
        markNotAnonymous();
        return this;
    }

    @Override
    public final FirebaseApp c1() {
        // Throws from FirebaseApp.getInstance if no app with this name is initialized.
        return FirebaseApp.getInstance(appName);
    }

    @Override
    public final on d1() {
        return userProto;
    }

    @Override
    public final void e1(on proto) {
        userProto = (on) Preconditions.checkNotNull(proto);
    }

    /**
     * Requires e1 to have been called, otherwise userProto is null and this throws.
     */
    @Override
    public final String f1() {
        return userProto.S0();
    }

    @Override
    public final String g1() {
        return userProto.P0();
    }

    /**
     * Keeps only z6.b0_2 entries. A null or empty list clears the field. A list with no such
     * entries stores an empty MfaInfoList.
     */
    @Override
    public final void h1(List list) {
        Parcelable.Creator<MfaInfoList> creator = MfaInfoList.CREATOR;
        MfaInfoList multiFactorInfo = null;
        if (list != null && !list.isEmpty()) {
            List infos = new ArrayList();
            for (z6.v_2 info : (List<z6.v_2>) list) {
                if (info instanceof z6.b0_2) {
                    infos.add((z6.b0_2) info);
                }
            }
            multiFactorInfo = new MfaInfoList(infos);
        }
        this.multiFactorInfo = multiFactorInfo;
    }

    public final z6.p_2 getMetadata() {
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

    public final void setEnrollmentInfo(z6.r0_2 r0) {
        enrollmentInfo = r0;
    }

    public final z6.r0_2 getEnrollmentInfo() {
        return enrollmentInfo;
    }

    /**
     * Returns a new empty list when none is set, never null.
     */
    public final List getMultiFactorInfoList() {
        MfaInfoList multiFactorInfo = this.multiFactorInfo;
        return multiFactorInfo != null ? multiFactorInfo.getInfos() : new ArrayList();
    }

    /**
     * Field ids 1 to 12 must stay in step with the cases in UserCreator. Field 8 calls U0(), which
     * may compute and cache anonymity while writing.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, userProto, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, primaryInfo, flags, false);
        SafeParcelWriter.writeString(dest, 3, appName, false);
        SafeParcelWriter.writeString(dest, 4, userClassName, false);
        SafeParcelWriter.writeTypedList(dest, 5, userInfos, false);
        SafeParcelWriter.writeStringList(dest, 6, providerIds, false);
        SafeParcelWriter.writeString(dest, 7, apiVersion, false);
        SafeParcelWriter.writeBooleanObject(dest, 8, U0(), false);
        SafeParcelWriter.writeParcelable(dest, 9, metadata, flags, false);
        SafeParcelWriter.writeBoolean(dest, 10, newUser);
        SafeParcelWriter.writeParcelable(dest, 11, enrollmentInfo, flags, false);
        SafeParcelWriter.writeParcelable(dest, 12, multiFactorInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    /**
     * Used by UserCreator. It assigns values unchecked, so any field, including primaryInfo, may
     * be null.
     */
    FirebaseUserImpl(
        on userProto,
        ProviderUserInfo primaryInfo,
        String appName,
        String userClassName,
        List userInfos,
        List providerIds,
        String apiVersion,
        Boolean anonymousCache,
        UserMetadata metadata,
        boolean newUser,
        z6.r0_2 enrollmentInfo,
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
