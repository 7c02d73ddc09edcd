package app.feed;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Replays the lifecycle stages already reached onto a newly added callback
public final class LifecycleRunnable implements Runnable {
    public LifecycleState state;

    public LifecycleCallback callback;

    public String bundleKey;

    public LifecycleRunnable(LifecycleState lifecycleState, LifecycleCallback lifecycleCallback, String str) {
        this.state = lifecycleState;
        this.callback = lifecycleCallback;
        this.bundleKey = str;
    }

    /**
     * Calls are cumulative and in order: stage 1 gives only onCreate, and stage 3 gives onCreate, onStart and onResume. A
     * null savedState passes onCreate a null bundle.
     */
    @Override
    public final void run() {
        if (this.state.stage > 0) {
            this.callback.onCreate(this.state.savedState != null ? this.state.savedState.getBundle(this.bundleKey) : null);
        }
        if (this.state.stage >= 2) {
            this.callback.onStart();
        }
        if (this.state.stage >= 3) {
            this.callback.onResume();
        }
        if (this.state.stage >= 4) {
            this.callback.onStop();
        }
    }
}
