/*
 * Client proxy that sends a Bundle across Binder to a remote extraction callback, named by the
 * interface descriptor given to the base class.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ExtractionCallbackProxy extends RemoteProxy implements IInterface {
    public ExtractionCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }

    public final void onExtractionBundle(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        int flag = ParcelCodec.flag;
        // marks the bundle as present before writing it
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // Sent one-way with transaction code 3, so the call returns without waiting for the remote
        // side to handle it. The bundle must be non-null, since writeToParcel is called on it.
        transactOneWay(3, data);
    }
}
