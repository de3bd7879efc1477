/*
 * Wraps a SettableResult so that a value or an exception can be supplied and then read through the
 * AsyncValue methods, all of which delegate to the wrapped result. When trySet or trySetException
 * returns false, an IllegalStateException is reported through zzs.zzg() under the tag
 * "SettableFuture" and the caller also gets false.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzs;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class SettableAsyncValue<T> implements AsyncValue<T> {

    public final SettableResult<T> future = new SettableResult<>();

    public final boolean setValue(T value) {
        boolean didSetValue = this.future.trySet(value);
        if (!didSetValue) {
            zzs.zzg().reportException(new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture");
        }
        return didSetValue;
    }

    /**
     * Uses the same report and message as setValue, so a refused exception is logged exactly like
     * a refused value.
     */
    public final boolean setException(Throwable t) {
        boolean didSetException = this.future.trySetException(t);
        if (!didSetException) {
            zzs.zzg().reportException(new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture");
        }
        return didSetException;
    }

    /**
     * Cancellation goes straight to the wrapped result with no report, unlike the two set methods.
     */
    @Override
    public boolean cancel(boolean interrupt) {
        return future.cancel(interrupt);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    @Override
    public final T get() throws ExecutionException, InterruptedException {
        return future.get();
    }

    @Override
    public final boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return future.isDone();
    }

    @Override
    public final T get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return future.get(timeout, unit);
    }
}
