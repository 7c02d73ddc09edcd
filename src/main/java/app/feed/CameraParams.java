package app.feed;

/**
 * Handle of a built-in camera recording whose compile and upload run side by side. The compile
 * releases it when it fails; cancelling the upload cleans it up.
 */
public interface CameraParams {
    void release();

    void cleanup();
}
