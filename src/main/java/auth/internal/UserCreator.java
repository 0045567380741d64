/*
 * Rebuilds a FirebaseUserImpl from a SafeParcel written by FirebaseUserImpl.writeToParcel. Fields
 * are read by id in whatever order they appear, until the object's end offset is reached. Absent
 * fields keep their null or false defaults, and unknown ids are skipped, so parcels with extra or
 * missing fields still load. The values go straight into the package-private constructor, without
 * the checks and primaryInfo selection that setProviderData performs.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.firebase.auth.EnrollmentInfo;

import java.util.ArrayList;

public final class UserCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Validates the object header and returns the end offset of this object's data, which
        // bounds the loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        TokenResponse userProto = null;
        ProviderUserInfo primaryInfo = null;
        String appName = null;
        String userClassName = null;
        ArrayList userInfos = null;
        ArrayList providerIds = null;
        String apiVersion = null;
        Boolean anonymous = null;
        UserMetadata metadata = null;
        EnrollmentInfo enrollmentInfo = null;
        MfaInfoList multiFactorInfo = null;
        boolean newUser = false;
        // Each pass reads one field header, which packs the field id and size, and then consumes
        // exactly that field.
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    userProto = (TokenResponse) SafeParcelReader.createParcelable(parcel, header, TokenResponse.CREATOR);
                    break;
                case 2:
                    primaryInfo = (ProviderUserInfo) SafeParcelReader.createParcelable(parcel, header, ProviderUserInfo.CREATOR);
                    break;
                case 3:
                    appName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    userClassName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    userInfos = SafeParcelReader.createTypedList(parcel, header, ProviderUserInfo.CREATOR);
                    break;
                case 6:
                    providerIds = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    apiVersion = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    // Read as a boxed Boolean so that a parcel without field 8 leaves the cache
                    // null, and isAnonymous then recomputes it.
                    anonymous = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 9:
                    metadata = (UserMetadata) SafeParcelReader.createParcelable(parcel, header, UserMetadata.CREATOR);
                    break;
                case 10:
                    // A primitive, so it stays false when field 10 is absent.
                    newUser = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    enrollmentInfo = (EnrollmentInfo) SafeParcelReader.createParcelable(parcel, header, EnrollmentInfo.CREATOR);
                    break;
                case 12:
                    multiFactorInfo = (MfaInfoList) SafeParcelReader.createParcelable(parcel, header, MfaInfoList.CREATOR);
                    break;
                // Unknown ids are skipped by their recorded size, which keeps the reader aligned
                // for the fields that follow.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading overran the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // primaryInfo is null if field 2 was absent, and the profile getters then throw
        // NullPointerException.
        return new FirebaseUserImpl(userProto, primaryInfo, appName, userClassName, userInfos, providerIds, apiVersion, anonymous, metadata, newUser, enrollmentInfo, multiFactorInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        // Used by the Parcelable framework to build typed arrays of users.
        return new FirebaseUserImpl[i];
    }
}
