/*
 * Shows an in-app push card inside a container that is held only weakly. When the manager proxy is
 * not ready yet, the show is deferred until release().
 */
package app.feed;

import Y.ARunnableS2S0300000_2;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class InAppPushPresenter implements EntranceHost {
    /**
     * Weak reference, so the presenter does not keep the container alive.
     */
    public WeakReference<ViewGroup> containerRef;
    public EntranceView card;
    public Runnable pendingShow;

    @Override
    public final EntranceView getView() {
        return card;
    }

    @Override
    public final void updateVisibility(EntranceVisibility vis, View.OnClickListener listener) {
        // vis must be non-null, since name() is called on it.
        vis.name();
        DelayedHandler.runOnMainThread(new ARunnableS2S0300000_2(this, vis, listener, 1));
        // Hiding also clears and removes every in-app push entrance through the proxy; both calls
        // do nothing while the proxy has no delegate.
        if (vis == EntranceVisibility.HIDE) {
            EntranceType type = EntranceType.ENTRANCE_TYPE_IN_APP_PUSH;
            ManagerProxy.INSTANCE.clearEntrancesByType(type);
            ManagerProxy.INSTANCE.removeEntrancesByType(type);
        }
    }

    @Override
    public final void attachTo(ViewGroup container, EntranceInfo info, View.OnClickListener listener) {
        // Replaces any earlier container reference.
        containerRef = new WeakReference<>(container);
        // The same runnable class as in updateVisibility, built with the entrance info and last
        // argument 0.
        ARunnableS2S0300000_2 r = new ARunnableS2S0300000_2(this, info, listener, 0);
        if (ManagerProxy.isReady()) {
            DelayedHandler.runOnMainThread(r);
        } else {
            // Shown later from release() once the manager is available.
            pendingShow = r;
        }
    }

    @Override
    public final void release() {
        // Does nothing unless attachTo stored a deferred show.
        Runnable r = pendingShow;
        if (r != null) {
            DelayedHandler.runOnMainThread(r);
        }
    }
}
