package app.feed;

/**
 * A stream the uploader reads while it is still being written: status and data chunks, size and
 * close queries, and seeking. Each call answers -1 on failure.
 */
public interface UploadDataSource {
    int consumeStatus(int status, byte[] buffer, int length);

    int consumeData(long offset, byte[] buffer, int bufferOffset, int length);

    /** 0 asks for the size written so far, 1 closes the stream. */
    long queryInfo(int what);

    long seekTo(long offset, int whence);
}
