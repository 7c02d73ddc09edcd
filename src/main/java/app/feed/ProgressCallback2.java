package app.feed;

/**
 * Receives load progress as an int. The range is set by callers.
 */
public interface ProgressCallback2 {
    void onProgress(int loadProgress);
}
