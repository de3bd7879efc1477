/*
 * A runnable that, when run, reports completion with an empty list to the callback that the holder
 * holds at that moment, and does nothing if none is set. A RemoteException from that call is
 * logged and swallowed rather than propagated.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Collections;

public final class CompleteNotifier implements Runnable {
    public final CallbackHolder holder;

    @Override
    public final void run() {
        // The callback is read at run time, so a callback set or cleared after construction is the
        // one that counts.
        CompletionCallback callback = holder.callback;
        if (callback != null) {
            try {
                callback.onComplete(Collections.emptyList());
            } catch (RemoteException e) {
                AdLog.logException("Could not notify onComplete event.", e);
            }
        }
    }

    public CompleteNotifier(
            CallbackHolder holder) {
        this.holder = holder;
    }
}
