/*
 * Rebuilds a zzab from a Parcel in the SafeParcelable layout. It reads the object header to learn
 * where the payload ends, then walks tagged fields, storing each value in a local by field id and
 * skipping ids it does not know. Finally it passes the locals to the zzab constructor. A field
 * missing from the parcel keeps its default of 0, false or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.cast.zzav;

public final class CastStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        double doubleField2 = 0.0;
        boolean booleanField3 = false;
        ApplicationMetadata applicationMetadata = null;
        zzav castSettings = null;
        int intField4 = 0;
        double doubleField8 = 0.0;
        int intField6 = 0;
        // end is the absolute parcel position where this object's fields stop; reading past it
        // would consume the next object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field ids 2 to 8 map to constructor arguments. Id 1 and any others are skipped, so a
            // parcel carrying extra fields still reads.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    doubleField2 = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 3:
                    booleanField3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    intField4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    applicationMetadata = SafeParcelReader.createParcelable(parcel, header, ApplicationMetadata.CREATOR);
                    break;
                case 6:
                    intField6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    castSettings = SafeParcelReader.createParcelable(parcel, header, zzav.CREATOR);
                    break;
                case 8:
                    doubleField8 = SafeParcelReader.readDouble(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than end, which catches a malformed object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzab(doubleField2, booleanField3, intField4, applicationMetadata, intField6, castSettings, doubleField8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzab[size];
    }
}
