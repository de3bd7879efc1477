/*
 * Adapts timing callbacks to a TimingReporter by treating the opaque argument as a start time in
 * milliseconds; opaque 1000 with the clock at 1500 reports 500.
 */
package unnamed;

public final class TimedLogger implements TimingListener {
    public final TimingReporter logger;

    @Override
    public final void onTimedError(int level, long opaque, String message) {
        // Error reports pass three nulls between the elapsed time and the message.
        logger.reportError(level, System.currentTimeMillis() - opaque, null, null, null, message);
    }

    @Override
    public final void onTimedEvent(int level, long opaque) {
        logger.reportDuration(level, System.currentTimeMillis() - opaque);
    }

    public TimedLogger(TimingReporter logger) {
        this.logger = logger;
    }
}
