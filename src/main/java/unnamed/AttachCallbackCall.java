/*
 * Defers attaching a callback stub to a remote adapter. invoke reads the holder's remote object at
 * call time, passes it the stored callback, and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public final class AttachCallbackCall implements RemoteCall {
    public final RemoteAdapterHolder holder;
    public final CallbackStub callback;

    public AttachCallbackCall(RemoteAdapterHolder holder, CallbackStub callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void invoke() throws RemoteException {
        this.holder.remote.attach(this.callback);
    }
}
