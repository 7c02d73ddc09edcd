/*
 * Callbacks for progress as a float, finishing with a boolean, and state changes either indexed or
 * plain.
 */
package app.feed;

public interface ProgressListener {
    void onProgress(float f);

    void onFinished(boolean z);

    void onIndexedStateChange(boolean z, int i);

    void onStateChange(boolean z);
}
