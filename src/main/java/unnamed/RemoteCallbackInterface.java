/*
 * Binder interface with one callback that passes two strings and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallbackInterface extends IInterface {
    void onRemoteResult(String first, String second) throws RemoteException;
}
