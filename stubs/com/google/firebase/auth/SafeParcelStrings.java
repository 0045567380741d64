// Part of the firebase-auth stand-ins (a sign-in service, not served here): writes and reads
// an object of string fields 1, 2, ... as SafeParcel fields.
package com.google.firebase.auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SafeParcelStrings {
    private SafeParcelStrings() {
    }

    public static void write(Parcel dest, String... fields) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        for (int i = 0; i < fields.length; i++) {
            SafeParcelWriter.writeString(dest, i + 1, fields[i], false);
        }
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    /** Fields that are absent stay null; unknown ids are skipped. */
    public static String[] read(Parcel parcel, int count) {
        String[] fields = new String[count];
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id >= 1 && id <= count) {
                fields[id - 1] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return fields;
    }
}
