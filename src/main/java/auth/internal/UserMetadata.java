/*
 * Holds a user's last sign-in and creation timestamps as FirebaseUserMetadata. The values are
 * fixed when the object is built and can be written out as JSON or as a two-field SafeParcel.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.FirebaseUserMetadata;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserMetadata implements FirebaseUserMetadata {
    public static final Parcelable.Creator<UserMetadata> CREATOR = new UserMetadataCreator();
    private final long lastSignInTimestamp;
    private final long creationTimestamp;

    public UserMetadata(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    /**
     * Returns a new object with the two keys "lastSignInTimestamp" and "creationTimestamp", both
     * holding the raw long values.
     */
    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("lastSignInTimestamp", lastSignInTimestamp);
            result.put("creationTimestamp", creationTimestamp);
        } catch (JSONException e) {
        }
        return result;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Field id 1 carries the last sign-in time and id 2 the creation time, so a reader matches
        // them by id rather than by position.
        SafeParcelWriter.writeLong(dest, 1, lastSignInTimestamp);
        SafeParcelWriter.writeLong(dest, 2, creationTimestamp);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
