/*
 * Records only whether an async operation succeeded, as a boolean on the tracker's status. Neither
 * the result value nor the throwable is kept.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class FutureCallbackAdapter implements ResultListener {

    public final LoadTracker tracker;

    public FutureCallbackAdapter(LoadTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.tracker.status.setSucceeded(false);
    }

    @Override
    public final void onSuccess(@NullableDecl Object result) {
        this.tracker.status.setSucceeded(true);
    }
}
