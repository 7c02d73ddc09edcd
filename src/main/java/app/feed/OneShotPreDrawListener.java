/*
 * Runs an action once, on the next pre-draw pass of the view's tree, after removing itself from
 * both the tree observer and the view's attach-state listeners. If the view is detached first, it
 * unregisters without running the action. The caller must register it on both; the constructor
 * only stores the current observer.
 */
package app.feed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public final Runnable action;
    public ViewTreeObserver observer;
    public final View view;

    public OneShotPreDrawListener(View view, Runnable action, byte marker) {
        this.view = view;
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        this.observer = viewTreeObserver;
        this.action = action;
    }

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
        // A reattached view can have a new tree observer, so the stored one is replaced so that
        // removal reaches the live observer.
        this.observer = attachedView.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        unregister();
    }

    @Override
    public final boolean onPreDraw() {
        unregister();
        this.action.run();
        return true;
    }

    private void unregister() {
        // A dead observer cannot remove listeners, so the view's current observer is used instead.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
