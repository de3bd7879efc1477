package unnamed;

import android.os.SystemClock;

/**
 * Holds back repeated exceptions: the first one is stored with a deadline 100 ms later by
 * SystemClock.elapsedRealtime. A later call at or after that deadline throws the stored exception
 * and clears the state.
 */
public final class ErrorHolder<T extends Exception> {
    public T error;
    public long deadline;

    public final void rethrowIfExpired(T exception) throws T {
        long now = SystemClock.elapsedRealtime();
        if (error == null) {
            error = exception;
            long throwDuration = 100;
            deadline = now + throwDuration;
        }

        // For example, a first call at 5000 sets the deadline to 5100. Calls before 5100 return
        // silently, and a call at 5100 or later throws.
        if (now >= deadline) {
            // Compared by identity; a different exception is attached to the stored one before it
            // is thrown.
            if (error != exception) {
                ErrorReporter.instance.attach(error, exception);
            }

            T pending = error;
            error = null;
            throw pending;
        }
    }
}
