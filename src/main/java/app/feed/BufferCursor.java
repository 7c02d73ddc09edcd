/*
 * A movable view onto one segment of an OkioBuffer's linked segment list. seek() finds the segment
 * that holds a byte offset and exposes its array through data, with the readable window running
 * from start up to end. close() detaches the cursor. buffer must be set before seek, and the
 * cached segment and offset narrow the search on later seeks.
 */
package app.feed;

import java.io.Closeable;

public final class BufferCursor implements Closeable {

    public OkioBuffer buffer;
    public BufferSegment segment;
    public long offset;
    public byte[] data;
    public int start;
    public int end;
    public boolean shared;

    /**
     * A fresh cursor has no position: offset, start and end stay -1 until seek.
     */
    public BufferCursor() {
        this.offset = -1L;
        this.start = -1;
        this.end = -1;
    }

    public final int seek(final long n) {
        // Valid offsets run from -1 to size inclusive; both ends hold no byte, so they leave the
        // cursor with no segment and return -1.
        if (n < -1L || n > this.buffer.size) {
            String.format("offset=%s > size=%s", n, this.buffer.size);
            throw new ArrayIndexOutOfBoundsException("");
        }
        if (n == -1L || n == this.buffer.size) {
            this.segment = null;
            this.offset = n;
            this.data = null;
            this.start = -1;
            this.end = -1;
            return -1;
        }
        long n2 = 0L;
        long size = this.buffer.size;
        BufferSegment next = this.buffer.head;
        BufferSegment segment2 = this.buffer.head;
        if (this.segment != null) {
            // n3 is the buffer offset of the current segment's first byte; it tightens whichever
            // bound of the search lies on the same side of n.
            final long n3 = this.offset - (this.start - this.segment.pos);
            if (n3 > n) {
                size = n3;
                segment2 = this.segment;
            } else {
                next = this.segment;
                n2 = n3;
            }
        }
        // Searches from whichever bound is nearer. Example: two full 8192-byte segments, no prior
        // position, seek(10000): 16384-10000 is not greater than 10000, so the backward walk
        // starts at head.prev, lowers size to 8192 and stops there, giving start 1808 and a return
        // of 6384.
        if (size - n > n - n2) {
            while (n >= next.limit - next.pos + n2) {
                n2 += next.limit - next.pos;
                next = next.next;
            }
        } else {
            while (size > n) {
                segment2 = segment2.prev;
                size -= segment2.limit - segment2.pos;
            }
            next = segment2;
            n2 = size;
        }
        // When both the cursor and the segment have shared set, the segment is swapped for
        // sharedCopy()'s result. That result is linked into its place and made head if needed, so
        // data points at the replacement's array. The segment before it is then compacted.
        if (this.shared && next.shared) {
            final BufferSegment unsharedCopy = next.sharedCopy();
            if (this.buffer.head == next) {
                this.buffer.head = unsharedCopy;
            }
            next.linkCopy(unsharedCopy);
            next = unsharedCopy;
            next.prev.compact();
        }
        this.segment = next;
        this.offset = n;
        this.data = next.data;
        this.start = next.pos + (int) (n - n2);
        this.end = next.limit;
        // Returns how many bytes can be read from start to the end of this segment.
        return this.end - this.start;
    }

    public final void close() {
        // A second close throws, because the first close clears buffer.
        if (this.buffer == null) {
            throw new IllegalStateException("");
        }
        this.buffer = null;
        this.segment = null;
        this.offset = -1L;
        this.data = null;
        this.start = -1;
        this.end = -1;
    }
}
