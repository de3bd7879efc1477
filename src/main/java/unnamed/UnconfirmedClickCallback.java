/*
 * Binder interface for unconfirmed-click events: one call when a click arrives with a string, and
 * one when it is cancelled.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface UnconfirmedClickCallback extends IInterface {
    void onUnconfirmedClickReceived(String str) throws RemoteException;

    void onUnconfirmedClickCancelled() throws RemoteException;
}
