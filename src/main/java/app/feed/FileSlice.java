package app.feed;

/**
 * One part of a file being uploaded: its position in the part list, where it starts in the file
 * and how many bytes it holds. status is 0 until sent, 3 once uploaded (crc32 then holds the
 * server's checksum) and 4 when the upload failed.
 */
public final class FileSlice {
    public final int index;
    public final long offset;
    public final int size;
    public int status;
    public String crc32;

    public FileSlice(int index, long offset, int size) {
        this.index = index;
        this.offset = offset;
        this.size = size;
    }
}
