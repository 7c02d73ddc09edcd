package app.feed;

import android.view.View;

/**
 * Checks whether a page's view drew anything, and reports the outcome to the callback.
 */
public interface BlankDetector {
    void detect(View view, BlankDetectCallback callback);
}
