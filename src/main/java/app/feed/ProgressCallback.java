/*
 * Callback whose progress hooks do nothing until a subclass overrides them.
 */
package app.feed;

public abstract class ProgressCallback {
    public void onProgress(int percent) {
    }

    public void onProgressUpdate(long id, int state) {
    }
}
