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
}
