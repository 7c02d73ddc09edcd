package app.feed;

/**
 * One block of a Buffer2: bytes [pos, limit) of data are readable. Segments form a circular
 * doubly linked list starting at the buffer's head.
 */
public final class Segment2 {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];

    public int pos;

    public int limit;

    public Segment2 next;

    public Segment2 prev;
}
