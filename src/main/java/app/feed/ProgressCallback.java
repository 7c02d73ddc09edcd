package app.feed;

/**
 * Subclasses override onProgress as needed, and the default ignores every update.
 */
public abstract class ProgressCallback {
    public void onProgress(int percent) {
    }
}
