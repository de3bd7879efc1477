/*
 * Wraps an Intent so it can be written to a Parcel as a single-field object;
 * IntentParcelableCreator reads it back.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelable extends BaseParcelable {
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new IntentParcelableCreator();

    public Intent intent;

    public IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The header opened here is closed by finishObjectHeader after the fields are written. The
        // intent is written as field 1, passing null-handling flag false.
        int headerPosition = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeParcelable(parcel, 1, this.intent, i, false);
        ParcelHelper.finishObjectHeader(parcel, headerPosition);
    }
}
