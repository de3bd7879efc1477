/*
 * Turns a Bundle into an already completed task. The task's result is the bundle itself unless the
 * bundle has the "google.messenger" key, in which case the result is null; a null bundle also
 * gives a null result.
 */
package unnamed;

import android.os.Bundle;

public final class MessengerBundleHandler implements TaskContinuation {

    public static final MessengerBundleHandler INSTANCE = new MessengerBundleHandler();

    @Override
    public final PendingTask apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        int requestId = MessengerRpc.nextRequestId;
        return (bundle == null || !bundle.containsKey("google.messenger")) ? CoreUtils.forResult(bundle) : CoreUtils.forResult((Void) null);
    }
}
