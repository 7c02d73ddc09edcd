package app.feed;

/**
 * One block of a OkioBuffer: bytes [pos, limit) of data are readable. Segments form a circular
 * doubly linked list starting at the buffer's head.
 */
public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data;

    public int pos;

    public int limit;

    public BufferSegment next;

    public BufferSegment prev;

    /** True when another segment reads the same data array, so neither may write into it. */
    public boolean shared;

    public BufferSegment() {
        this.data = new byte[SIZE];
    }

    private BufferSegment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
    }

    /** A segment holding its own copy of this segment's bytes, free to be written. */
    public BufferSegment sharedCopy() {
        return new BufferSegment(data.clone(), pos, limit);
    }

    /** Links copy into the list right after this segment. */
    public void linkCopy(BufferSegment copy) {
        copy.prev = this;
        copy.next = next;
        next.prev = copy;
        next = copy;
    }

    /** Unlinks this segment from its list. */
    public void compact() {
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
    }
}
