package app.feed;

/** One slice cut from the cache file: its index and the byte range it covers. */
public final class SliceRecord {
    public final int sliceIndex;
    public int offset;
    public int length;

    public SliceRecord(int sliceIndex, int offset, int length) {
        this.sliceIndex = sliceIndex;
        this.offset = offset;
        this.length = length;
    }
}
