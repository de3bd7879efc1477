/*
 * Sends a stored error's message to a remote ad listener.
 */
package unnamed;

import android.os.RemoteException;

public final class PayloadConsumer implements ListenerCall {

    public final AdErrorInfo error;

    public PayloadConsumer(AdErrorInfo error) {
        this.error = error;
    }

    @Override
    public final void accept(Object obj) throws RemoteException {
        AdErrorInfo error = this.error;
        // obj must be a RemoteAdListener. Only the error's message crosses to it, and no other
        // field does.
        String str = error.message;
        ((RemoteAdListener) obj).onError(str);
    }
}
