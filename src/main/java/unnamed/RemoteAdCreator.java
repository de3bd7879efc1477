/*
 * Rebuilds a BinderHolder from one strong binder read out of the parcel; newArray returns an empty
 * BinderHolder array of the requested size.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class RemoteAdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        return new BinderHolder(binder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderHolder[i];
    }
}
