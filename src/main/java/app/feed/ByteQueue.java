/*
 * Growable byte ring buffer. Writes append at writePos, readChunk takes fixed 4096-byte chunks
 * from readPos, and size counts the unread bytes. Both positions wrap modulo the array length.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

public class ByteQueue {
    public byte[] buffer;
    public int readPos;
    public int size;
    public int writePos;

    public ByteQueue() {
        // Starts at 16384 bytes; resize with no old buffer only allocates.
        resize(16384);
    }

    public final void clear() {
        this.size = 0;
        this.writePos = 0;
        this.readPos = 0;
    }

    // Grows the ring buffer and moves the unread bytes to its front.
    private void resize(int capacity) {
        byte[] bytes = new byte[capacity];
        byte[] old = this.buffer;
        if (old != null) {
            // Unread bytes may wrap. With readPos 16000, size 1000 and length 16384, first is 384
            // bytes from the tail, then 616 come from index 0.
            int first = Math.min(old.length - this.readPos, this.size);
            System.arraycopy(old, this.readPos, bytes, 0, first);
            System.arraycopy(old, 0, bytes, first, this.size - first);
            this.readPos = 0;
            // Unread data now starts at 0, so the next write lands right after it.
            this.writePos = this.size % capacity;
        }
        this.buffer = bytes;
    }

    public final void write(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    public final void write(byte[] bytes, int offset, int length) {
        if (length > 0) {
            // A null or empty source array writes nothing, even when length is positive.
            if (bytes != null && bytes.length != 0) {
                if (this.size + length > this.buffer.length) {
                    // Takes whichever is larger, double the size or exactly enough: size 10000
                    // with length 8000 grows to 20000.
                    int max = Math.max(this.size * 2, this.size + length);
                    LELogcat.Log(3, "VEByteArrayQueue", "No enough space: " + this.size + " + " + length + " > " + this.buffer.length + ", resize to " + max);
                    resize(max);
                }
                int min = Math.min(this.buffer.length - this.writePos, length);
                System.arraycopy(bytes, offset, this.buffer, this.writePos, min);
                int rest = length - min;
                if (rest > 0) {
                    System.arraycopy(bytes, min + offset, this.buffer, 0, rest);
                }
                // With writePos 16000 and length 1000 on 16384 bytes, 384 go to the tail and 616
                // to the front, so writePos becomes 616.
                this.writePos = (this.writePos + length) % this.buffer.length;
                this.size += length;
            }
        }
    }

    public final byte[] readChunk() {
        // Fewer than 4096 unread bytes throws, so callers must check size first.
        if (this.size < 4096) {
            throw new RuntimeException("");
        }
        byte[] chunk = new byte[4096];
        int min = Math.min(this.buffer.length - this.readPos, 4096);
        System.arraycopy(this.buffer, this.readPos, chunk, 0, min);
        int rest = 4096 - min;
        if (rest > 0) {
            System.arraycopy(this.buffer, 0, chunk, min, rest);
        }
        this.readPos = (this.readPos + 4096) % this.buffer.length;
        this.size -= 4096;
        return chunk;
    }
}
