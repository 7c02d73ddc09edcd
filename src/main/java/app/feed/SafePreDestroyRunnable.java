/*
 * Moves a fragment's lifecycle registry, and its view registry when a view exists, to ON_DESTROY,
 * then calls clearStateFlag. This happens only when the fragment has a host and its state is not
 * saved; otherwise it logs a warning. Unlike the other runnables, it forces no state, calls no
 * fragment callback, notifies no listeners and has no catch.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.fragment.app.Fragment;

public final class SafePreDestroyRunnable implements Runnable {
    public Fragment fragment;
    public SafePreDestroyRunnable(Fragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;

        // With a saved state or no host, nothing is dispatched and only the warning below is
        // logged.
        if (!fragment.isStateSaved() && fragment.getHost() != null) {
            LifecycleRegistry registry = FragmentRiggerKt.getFragmentStore(fragment);
            if (registry != null) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }

            // The view registry is read only when a view exists; a null registry from either
            // getter is skipped.
            if (fragment.getView() != null) {
                LifecycleRegistry viewRegistry = FragmentRiggerKt.getViewLifecycleRegistry(fragment);
                if (viewRegistry != null) {
                    viewRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                }
            }

            FragmentRiggerKt.clearStateFlag(fragment);
            return;
        }

        LoggerHolder.logger.warn("RiggerLifecycle",
                "ignore dispatch safePreDestroy, isStateSaved: " + fragment.isStateSaved() + ", host: "
                + fragment.getHost());
    }
}
