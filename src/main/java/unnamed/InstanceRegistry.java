/*
 * Holds a static map of named registries that is read and cleared only while holding the class
 * lock. getInstance takes that lock for its lookup, and clearAll is synchronized on the same
 * class.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class InstanceRegistry implements ResourceLookup {
    public static final Map<String, InstanceRegistry> instances = new CompactMap<>();

    public static InstanceRegistry getInstance(Context context, String name) {
        // This check runs before the lock is taken.
        if (DeviceState.isRestricted()) {
            throw null;
        }
        synchronized (InstanceRegistry.class) {
            InstanceRegistry instance = instances.get(null);
            if (instance != null) {
                return instance;
            }
            // Disk reads are allowed on this thread for the block. The finally puts the earlier
            // policy back even though the block ends in a throw.
            StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
            try {
                // no instance can be created here; this path always fails
                throw null;
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskReads);
            }
        }
    }

    public static synchronized void clearAll() {
        Map<String, InstanceRegistry> map = instances;
        // The map is cleared only when it holds no values. A first value makes the method throw
        // NullPointerException before clear is reached.
        Iterator<InstanceRegistry> it = map.values().iterator();
        if (it.hasNext()) {
            Objects.requireNonNull(it.next());
            throw null;
        }
        map.clear();
    }

    @Override
    public final Object lookup(String str) {
        throw null;
    }
}
