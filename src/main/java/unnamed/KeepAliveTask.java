/*
 * Sends a keep-alive call to a remote service through the client's bound interface, using the
 * client key and default options. A KeepAliveCallback built with the callback completion handle
 * receives the reply.
 */
package unnamed;

import android.os.RemoteException;

public final class KeepAliveTask extends RemoteTask {
    public final RemoteServiceClient service;
    public final CompletionHandle callback;

    public KeepAliveTask(RemoteServiceClient service, CompletionHandle taskCompletion, CompletionHandle callbackCompletion) {
        super(taskCompletion);
        this.service = service;
        this.callback = callbackCompletion;
    }

    @Override
    public final void execute() {
        try {
            ((RemoteServiceApi) this.service.connection.remote).keepAlive(this.service.clientKey, RemoteServiceClient.defaultOptions(), new KeepAliveCallback(this.service, callback));
        } catch (RemoteException remoteException) {
            // A RemoteException is logged and not rethrown, so KeepAliveCallback receives no reply
            // for this call.
            RemoteServiceClient.log.error(remoteException, "keepAlive");
        }

    }
}
