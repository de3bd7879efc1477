package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

/** Simple {@link Callable} whose purpose is to accept, wait on, and combine two futures. */
public final class AsyncPairCallable implements Callable {
    public final AsyncValue jsonFuture;
    public final AsyncValue configFuture;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Blocks on the JSON future first, then the config future. Failures from either get
        // propagate to the caller.
        return new ResultBundle((JSONObject) jsonFuture.get(), (ConfigResponse) configFuture.get());
    }

    public AsyncPairCallable(AsyncValue future1, AsyncValue future2) {
        this.jsonFuture = future1;
        this.configFuture = future2;
    }
}
