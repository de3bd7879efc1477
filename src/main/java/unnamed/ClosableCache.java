package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

abstract public class ClosableCache {
    public final Map<String, Object> values = new HashMap<>();
    public volatile boolean closed;

    public ClosableCache() {
        closed = false;
    }

    public void reset() {
    }

    /**
     * Get cached resource by key, or put if new.
     * If the cache is already closed, a {@link Closeable} value is closed before it is returned.
     *
     * @param key        the resource key
     * @param newValue value to be used, if the cache did not yet contain this key
     * @param <T>        type of the cached object
     * @return existing value if it existed in the cache or the new inserted one
     */
    @SuppressWarnings("unchecked")
    public <T> T getOrPut(String key, T newValue) {
        Object value;
        // Lookup and insert share one lock, so concurrent callers with the same key get the same
        // instance.
        synchronized (values) {
            value = values.get(key);
            // A null newValue is stored as null, so the key still reads as absent on the next
            // call.
            if (value == null) {
                value = newValue;
                values.put(key, value);
            }
        }
        // Runs outside the lock. After close, a value is closed again each time it is fetched,
        // even if it already existed.
        if (closed && value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                // Wrapped unchecked so the method needs no throws clause.
                throw new RuntimeException(e);
            }
        }
        return (T) value;
    }
}
