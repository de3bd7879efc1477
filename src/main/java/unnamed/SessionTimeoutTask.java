/*
 * Runnable that saves a session timeout in milliseconds to the owner's service preferences, then
 * writes a detail log entry with the same value.
 */
package unnamed;

public final class SessionTimeoutTask implements Runnable {

    public final MeasurementComponent owner;
    public final long timeoutMillis;

    @Override
    public final void run() {
        owner.service.preferences().sessionTimeout.set(timeoutMillis);
        owner.service.log().detail.write("Session timeout duration set", timeoutMillis);
    }

    public SessionTimeoutTask(MeasurementComponent owner, long timeoutMillis) {
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
    }
}
