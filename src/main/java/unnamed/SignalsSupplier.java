/*
 * Gives the signal bundle for a request. It collects signals on the executor only the first time
 * they are asked for and only when that is allowed, and returns an empty bundle in every other
 * case.
 */
package unnamed;

import android.os.Bundle;

public final class SignalsSupplier implements SignalSource<SignalBundle> {

    public final ListeningExecutor executor;

    public final ClientInfo clientInfo;

    public final RequestInfo requestInfo;

    public final SignalState signalState;

    public SignalsSupplier(ListeningExecutor executor, ClientInfo clientInfo, RequestInfo requestInfo, SignalState signalState) {
        this.executor = executor;
        this.clientInfo = clientInfo;
        this.requestInfo = requestInfo;
        this.signalState = signalState;
    }

    @Override
    public final AsyncResult<SignalBundle> produce() {
        String str = AdConfig.instance.flags.get(ConfigFlags.signalsFlag);
        int flag = StringChecks.flag;
        boolean isEmpty = str == null || str.isEmpty();
        // An unset or empty flag string, an earlier request on the shared SignalState, or a
        // disabled request each give an empty bundle that completes at once.
        if (isEmpty || this.signalState.requested.get() || !this.requestInfo.enabled) {
            return FutureUtils.immediate(new SignalBundle(new Bundle()));
        }
        // Marked before the task is submitted, so calls that come after this point take the
        // empty-bundle path.
        this.signalState.requested.set(true);
        return this.executor.submit(new SignalCollectTask(this));
    }
}
