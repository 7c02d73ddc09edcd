/*
 * Copies text of any kind A into a BufferedStringDumper's buffer, leaving the measuring and the
 * chunk copying to subclasses.
 */
package app.feed;

public abstract class ChunkedAppender<A> {
    public abstract int measure(A s);

    public abstract void copyChunk(A src, int srcOffset, char[] dst, int dstOffset, int len);

    public final void write(BufferedStringDumper writer, A input) {
        int len = measure(input);
        int srcOffset = 0;
        char[] buffer = writer.buffer;
        int dstOffset = writer.bufferPos;
        int newPos;
        // While the rest would reach the buffer's end, it fills the buffer, flushes it whole and
        // restarts at 0. With 1024 slots, position 1000 and 50 chars, 24 are flushed and 26 land
        // at 0, leaving bufferPos at 26.
        while ((newPos = (dstOffset + len)) >= buffer.length) {
            int chunkLen = buffer.length - dstOffset;
            copyChunk(input, srcOffset, buffer, dstOffset, chunkLen);
            srcOffset += chunkLen;
            len -= chunkLen;
            writer.writer.writeChars(writer.buffer, writer.buffer.length);
            if (dstOffset != 0) {
                writer.bufferPos = 0;
                dstOffset = 0;
            }
        }

        if (len > 0) {
            copyChunk(input, srcOffset, buffer, dstOffset, len);
            writer.bufferPos = newPos;
        }
    }
}
