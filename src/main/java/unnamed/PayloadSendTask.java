/*
 * When run, reports an error made by AdUtils.createError(4, null, null) to the payload listener of
 * the session's request.
 */
package unnamed;

public final class PayloadSendTask implements Runnable {

    public final AdRequestSession session;

    public PayloadSendTask(AdRequestSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        this.session.request.payloadListener.onPayload(AdUtils.createError(4, null, null));
    }
}
