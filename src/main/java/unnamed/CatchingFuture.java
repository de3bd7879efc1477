/*
 * Recovers a failed future of a given exception type by running an async fallback on the failure
 * cause and following the future that the fallback returns.
 */
package unnamed;

public final class CatchingFuture<V, X extends Throwable> extends CatchingFutureBase {
    public CatchingFuture(PendingFuture<? extends V> future, Class<X> exceptionType, AsyncTransform<? super X, ? extends V> fallback) {
        super(future, exceptionType, fallback);
    }

    @Override
    public final Object doFallback(Object obj, Throwable cause) throws Exception {
        AsyncTransform transform = (AsyncTransform) obj;
        PendingFuture result = transform.apply(cause);
        CoreUtils.checkNotNull(result, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", transform);
        return result;
    }

    @Override
    public final void setResult(Object obj) {
        // The value arrives as a future and is followed through setFuture rather than stored as a
        // plain value, so completion waits on that future.
        setFuture((PendingFuture) obj);
    }
}
