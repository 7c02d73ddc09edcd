/*
 * On detach, unregisters itself and drops the view from SecLinkManager.trackedViews, so a detached
 * view stops being tracked. Attaching does nothing.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.seclink.impl.SecLinkManager;

public final class SecLinkDetachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(final View view) {
    }

    @Override
    public void onViewDetachedFromWindow(final View view) {
        view.removeOnAttachStateChangeListener(this);
        SecLinkManager.trackedViews.remove(view);
    }
}
