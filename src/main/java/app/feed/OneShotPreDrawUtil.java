package app.feed;

import android.view.View;

/**
 * utility to add a one-shot pre-draw listener to the given view.
 */
public final class OneShotPreDrawUtil {
    /**
     * Also watches detach; a view detached before drawing drops the listener and never runs
     * action.
     */
    public static OneShotPreDrawListener addOneShotPreDraw(View view, Runnable action) {
        OneShotPreDrawListener listener = new OneShotPreDrawListener(view, action, (byte) 0);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
        return listener;
    }
}
