package app.feed;

/**
 * One segment of a play info, as PlayInfoBuilder.addSegment adds it: its media type, start and
 * size.
 */
public final class Segment {
    public final int mediaType;
    public final int start;
    public final int size;

    public Segment(int mediaType, int start, int size) {
        this.mediaType = mediaType;
        this.start = start;
        this.size = size;
    }
}
