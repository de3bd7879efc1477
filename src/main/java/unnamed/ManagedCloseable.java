/*
 * Declares a Closeable subtype that adds no methods of its own.
 */
package unnamed;

import java.io.Closeable;

public interface ManagedCloseable extends Closeable {}
