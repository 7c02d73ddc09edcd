package app.feed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The app process's lifecycle as the push module sees it: STARTED while any activity is started,
 * CREATED otherwise. The activity callbacks of ActivityCallbacksHolder move it.
 */
public final class LifecycleOwnerHolder {
    public static final ProcessOwner owner = new ProcessOwner();

    private LifecycleOwnerHolder() {
    }

    public static final class ProcessOwner implements LifecycleOwner {
        private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);
        private int startedCount;

        ProcessOwner() {
            registry.setCurrentState(Lifecycle.State.CREATED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }

        /** On the main thread, as activity callbacks come. */
        void activityStarted() {
            if (startedCount++ == 0) {
                registry.setCurrentState(Lifecycle.State.STARTED);
            }
        }

        void activityStopped() {
            if (startedCount > 0 && --startedCount == 0) {
                registry.setCurrentState(Lifecycle.State.CREATED);
            }
        }
    }
}
