package unnamed;

import java.io.IOException;

/**
 * IOException subtype that carries only a message and no cause.
 */
public final class StreamException extends IOException {
    public StreamException(String message) {
        super(message);
    }
}
