/*
 * Receiving side of the initialization callback. It unpacks incoming Binder transactions and
 * passes them to the subclass's onInitialized.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InitializationCallbackStub extends BinderStub implements InitializationCallback {
    public InitializationCallbackStub() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is handled. Any other code returns false, which reports the
        // transaction as not handled.
        if (code != 1) {
            return false;
        }
        // The list of adapter statuses is rebuilt with AdapterStatusParcel.CREATOR before the
        // subclass sees it. A reply with no exception is written only after onInitialized returns.
        onInitialized(data.createTypedArrayList(AdapterStatusParcel.CREATOR));
        reply.writeNoException();
        return true;
    }
}
