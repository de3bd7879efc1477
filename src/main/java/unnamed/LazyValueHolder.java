/*
 * Hands out a CompiledStatement for the key from createKey, reusing one cached statement while no
 * other caller holds it. get claims the cached statement through the inFlight flag. A caller that
 * finds it already claimed compiles a fresh statement that is never cached. release gives the
 * claim back only when passed the cached instance, so each get must be paired with a release of
 * the statement it returned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LazyValueHolder {
    public final AtomicBoolean inFlight;
    public volatile CompiledStatement cachedValue;
    public final Database factory;

    public LazyValueHolder(Database factory) {
        inFlight = new AtomicBoolean(false);
        this.factory = factory;
    }

    public abstract String createKey();

    public CompiledStatement get() {
        CompiledStatement returnStatement;
        // checkThread runs before either path compiles anything.
        factory.checkThread();
        if (inFlight.compareAndSet(false, true)) {
            if (cachedValue == null) {
                String key = createKey();
                cachedValue = factory.compile(key);
            }
            returnStatement = cachedValue;
        } else {
            String key = createKey();
            CompiledStatement statement = factory.compile(key);
            returnStatement = statement;
        }

        return returnStatement;
    }

    public void release(CompiledStatement statement) {
        // Releasing a fresh statement leaves the flag set, so only the holder of the cached
        // statement frees it.
        if (statement == cachedValue) {
            inFlight.set(false);
        }
    }
}
