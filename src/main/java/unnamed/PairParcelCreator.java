/*
 * Reads an IntPairParcelable back from a Parcel by walking the fields inside its object header.
 * Field 1 fills the first int and field 2 the second; any other field is skipped. A field that is
 * not present stays 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header int; the full header is still passed
            // on, because the readers use it to find the field size.
            char fieldId = (char) header;
            if (fieldId == 1) {
                i = ParcelHelper.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelHelper.skipUnknownField(parcel, header);
            } else {
                i2 = ParcelHelper.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end of the object header.
        ParcelHelper.ensureAtEnd(parcel, end);
        return new IntPairParcelable(i, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Builds the typed array that Parcelable.Creator requires for arrays of IntPairParcelable.
        return new IntPairParcelable[i];
    }
}
