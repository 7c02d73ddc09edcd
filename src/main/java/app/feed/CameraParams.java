package app.feed;

/**
 * Handle of a built-in camera recording whose compile and upload run side by side. The compile
 * releases it when it fails; cancelling the upload cleans it up.
 */
public interface CameraParams {
    void release();

    /**
     * Takes one encoded chunk of the compile as it is produced, so the upload can send it while
     * the compile goes on; endOfStream marks the last chunk.
     */
    void writeData(byte[] data, int offset, int length, boolean endOfStream);

    void cleanup();

    // The upload reads the compiled file through these while the compile still writes it; each
    // answers -1 on failure.

    int consumeStatus(int status, byte[] buffer, int length);

    int consumeData(long offset, byte[] buffer, int bufferOffset, int length);

    /** Closes the stream the upload reads. */
    long close();

    boolean isOpen();

    long seek(long offset, int whence);
}
