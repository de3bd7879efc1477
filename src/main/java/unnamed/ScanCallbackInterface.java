package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface whose dispatch sends a wrapped object and returns a boolean.
 */
public interface ScanCallbackInterface extends IInterface {
    boolean dispatch(ObjectWrapper wrapper) throws RemoteException;
}
