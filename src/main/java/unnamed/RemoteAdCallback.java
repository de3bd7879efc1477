/*
 * Binder interface through which a remote side receives ad event payloads.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdCallback extends IInterface {
    void onAdEvent(AdCallbackPayload payload) throws RemoteException;
}
