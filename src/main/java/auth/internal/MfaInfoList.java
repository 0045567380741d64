/*
 * Lets a list of multi-factor infos travel in a Parcel in SafeParcelable form. writeToParcel
 * writes it as a typed list under field id 1 inside an object header, and CREATOR reads field 1
 * back with PhoneMultiFactorInfo.CREATOR, skipping any other id. A parcel without field 1 leaves
 * the list null, which the constructor turns into an empty list.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.PhoneMultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The multi-factor infos of a user, parcelled as the typed list in field 1.
 */
public final class MfaInfoList extends AbstractSafeParcelable {

    public static final Parcelable.Creator<MfaInfoList> CREATOR = new Parcelable.Creator<MfaInfoList>() {
        @Override
        public MfaInfoList createFromParcel(Parcel parcel) {
            List infos = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Reads field by field until the end recorded in the object header, so unknown fields
            // are skipped rather than misread.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    infos = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MfaInfoList(infos);
        }

        @Override
        public MfaInfoList[] newArray(int size) {
            return new MfaInfoList[size];
        }
    };

    private final List infos;

    /** A null list is kept as an empty one. */
    public MfaInfoList(List infos) {
        this.infos = infos != null ? infos : new ArrayList();
    }

    public final List getInfos() {
        return infos;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // false writes nothing for a null list; infos is never null here since the constructor
        // replaces null.
        SafeParcelWriter.writeTypedList(dest, 1, infos, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
