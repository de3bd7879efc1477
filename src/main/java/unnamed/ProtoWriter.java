/*
 * Writes protobuf field values through a CodedOutput. Signed ints are zigzag-encoded, floats are
 * written as raw bits, and sub-messages are framed as groups or length-prefixed blocks.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public final class ProtoWriter {
    public final CodedOutput output;

    public ProtoWriter(CodedOutput codedOutput) {
        Charset charset = ProtoDefaults.charset;
        this.output = codedOutput;
        // Links the output back to this writer, so codecs that write nested messages through
        // codedOutput.writer reach this same writer.
        codedOutput.writer = this;
    }

    public final void writeSInt32(int i, int i2) throws IOException {
        // Zigzag mapping: -1 becomes (-1) ^ (-2) = 1, 1 becomes 0 ^ 2 = 2, and -2 becomes (-1) ^
        // (-4) = 3. Small negative values therefore stay short varints.
        this.output.writeUInt32(i, (i2 >> 31) ^ (i2 + i2));
    }

    public final void writeSInt64(int i, long j) throws IOException {
        this.output.writeUInt64(i, (j >> 63) ^ (j + j));
    }

    public final void writeDouble(int i, double d) throws IOException {
        // Raw bits keep NaN payloads exactly as they are.
        this.output.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public final void writeFloat(int i, float f) throws IOException {
        this.output.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    public final void writeGroup(int i, Object obj, MessageCodec codec) throws IOException {
        CodedOutput codedOutput = this.output;
        LiteMessage message = (LiteMessage) obj;
        // Wire type 3 opens the group and wire type 4 closes it, with the same field number on
        // both tags.
        codedOutput.writeTag(i, 3);
        codec.writeTo(message, codedOutput.writer);
        codedOutput.writeTag(i, 4);
    }

    public final void writeMessage(int i, Object obj, MessageCodec codec) throws IOException {
        CodedOutput codedOutput = this.output;
        LiteMessage message = (LiteMessage) obj;
        // This path needs the output to be an ArrayCodedOutput, or the cast throws
        // ClassCastException.
        ArrayCodedOutput arrayOutput = (ArrayCodedOutput) codedOutput;
        // Tag for a length-delimited field. Field 5 gives (5 << 3) | 2 = 42.
        arrayOutput.writeVarint((i << 3) | 2);
        BaseLiteMessage baseMessage = (BaseLiteMessage) message;
        int size = baseMessage.getMemoizedSize();
        // A memoized size of -1 means it has not been worked out yet. It is computed once, stored,
        // and reused when the same message is written again.
        if (size == -1) {
            size = codec.computeSize(baseMessage);
            baseMessage.setMemoizedSize(size);
        }
        arrayOutput.writeVarint(size);
        codec.writeTo(message, arrayOutput.writer);
    }
}
