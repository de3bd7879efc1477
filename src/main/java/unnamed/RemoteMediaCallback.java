/*
 * A binder interface with one call that passes a possibly null RemoteHandle and may fail with
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import javax.annotation.Nullable;

public interface RemoteMediaCallback extends IInterface {

    void notifyCallback(@Nullable RemoteHandle handle) throws RemoteException;
}
