/*
 * Base for audio processors that keeps the configured formats and a reusable output buffer,
 * leaving the actual work to subclass hooks. configure, queueEndOfStream, flush and reset are
 * final: each updates the shared state before calling onConfigure, onQueueEndOfStream, onFlush or
 * onReset. Subclasses fill output through replaceOutputBuffer, and callers take each chunk once
 * through getOutput.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioProcessorBase implements AudioProcessor {

    /**
     * Owned buffer reused across chunks; outputBuffer points at it while a chunk waits to be read.
     */
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public boolean inputEnded;


    public AudioProcessorBase() {
        buffer = EMPTY_BUFFER;
        outputBuffer = EMPTY_BUFFER;
    }


    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws AudioProcessingException {
        inputFormat = inputAudioFormat;
        outputFormat = onConfigure(inputAudioFormat);
        // When onConfigure returns NOT_SET the processor counts as inactive and NOT_SET is
        // returned to the caller.
        return isActive() ? outputFormat : AudioFormat.NOT_SET;
    }

    @Override
    public boolean isActive() {
        return outputFormat != AudioFormat.NOT_SET;
    }


    /**
     * See {@link #configure(AudioFormat)}.
     */
    public abstract AudioFormat onConfigure(AudioFormat inputAudioFormat)
            throws AudioProcessingException;

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        // Swapping in EMPTY_BUFFER hands each chunk out only once and lets isEnded turn true after
        // the last read.
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    /**
     * See {@link #queueEndOfStream()}.
     */
    public void onQueueEndOfStream() {
        // Do nothing.
    }

    @Override
    public boolean isEnded() {
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        // Pending formats fall back to the current ones, while the owned buffer is kept for reuse.
        pendingInputFormat = inputFormat;
        pendingOutputFormat = outputFormat;
        onFlush();
    }


    /**
     * See {@link #flush()}.
     */
    public void onFlush() {
        // Do nothing.
    }

    @Override
    public final void reset() {
        flush();
        buffer = EMPTY_BUFFER;
        inputFormat = AudioFormat.NOT_SET;
        outputFormat = AudioFormat.NOT_SET;
        pendingInputFormat = AudioFormat.NOT_SET;
        pendingOutputFormat = AudioFormat.NOT_SET;
        onReset();
    }

    /**
     * See {@link #reset()}.
     */
    public void onReset() {
        // Do nothing.
    }

    public AudioFormat pendingInputFormat;
    public AudioFormat inputFormat;

    public AudioFormat pendingOutputFormat;
    public AudioFormat outputFormat;

    {
        inputFormat = AudioFormat.NOT_SET;
        outputFormat = AudioFormat.NOT_SET;
        pendingInputFormat = AudioFormat.NOT_SET;
        pendingOutputFormat = AudioFormat.NOT_SET;
    }

    public final ByteBuffer replaceOutputBuffer(int outputSize) {
        // Example: with capacity 4096, a request for 1024 reuses the buffer, cleared to position 0
        // and limit 4096; a request for 8192 allocates a new direct buffer in native byte order.
        if (buffer.capacity() < outputSize) {
            buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }
        outputBuffer = buffer;
        return buffer;
    }
}
