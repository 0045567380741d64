/*
 * Holds one sign-in provider's view of a user as six strings and serves them through UserInfo.
 * writeToParcel writes each as a SafeParcelable string field numbered 1 to 6 in constructor order.
 * CREATOR puts each field it finds with one of those ids into the matching slot, so any field
 * absent from the parcel comes back null. getPhotoUrl is the only getter that converts its value.
 */
package auth.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.UserInfo;

/**
 * One provider's profile of a user. Field ids 1 to 6 must stay in step between writeToParcel and
 * CREATOR.
 */
public final class ProviderUserInfo extends AbstractSafeParcelable implements UserInfo {

    public static final Parcelable.Creator<ProviderUserInfo> CREATOR = new Parcelable.Creator<ProviderUserInfo>() {
        @Override
        public ProviderUserInfo createFromParcel(Parcel parcel) {
            // Slot id - 1 holds field id, in constructor order: uid, providerId, displayName,
            // email, photoUrl, phoneNumber. Field 4, for instance, lands in fields[3], the email.
            String[] fields = new String[6];
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                // Ids outside 1 to 6 are skipped over rather than rejected, so a parcel carrying
                // extra fields still reads.
                if (id >= 1 && id <= fields.length) {
                    fields[id - 1] = SafeParcelReader.createString(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ProviderUserInfo(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
        }

        @Override
        public ProviderUserInfo[] newArray(int size) {
            return new ProviderUserInfo[size];
        }
    };

    private final String uid;
    private final String providerId;
    private final String displayName;
    private final String email;
    private final String photoUrl;
    private final String phoneNumber;

    public ProviderUserInfo(String uid, String providerId, String displayName, String email, String photoUrl, String phoneNumber) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.phoneNumber = phoneNumber;
    }

    /** The display name. */
    public final String getDisplayName() {
        return displayName;
    }

    /** The email address. */
    public final String getEmail() {
        return email;
    }

    /** The phone number. */
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    /** The photo's address, or null when there is none. */
    public final Uri getPhotoUrl() {
        return photoUrl == null || photoUrl.isEmpty() ? null : Uri.parse(photoUrl);
    }

    /** The user's id at this provider. */
    public final String getUid() {
        return uid;
    }

    @Override
    public final String getProviderId() {
        return providerId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // false leaves a null string out of the parcel entirely, so reading it back keeps that
        // slot at its null default.
        SafeParcelWriter.writeString(dest, 1, uid, false);
        SafeParcelWriter.writeString(dest, 2, providerId, false);
        SafeParcelWriter.writeString(dest, 3, displayName, false);
        SafeParcelWriter.writeString(dest, 4, email, false);
        SafeParcelWriter.writeString(dest, 5, photoUrl, false);
        SafeParcelWriter.writeString(dest, 6, phoneNumber, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
