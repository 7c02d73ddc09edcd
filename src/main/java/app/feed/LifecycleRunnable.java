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
     * Calls are cumulative and in order: stage 1 gives only L, and stage 3 gives L, LBL and LB. A
     * null savedState passes L a null bundle.
     */
    @Override
    public final void run() {
        if (this.state.stage > 0) {
            this.callback.L(this.state.savedState != null ? this.state.savedState.getBundle(this.bundleKey) : null);
        }
        if (this.state.stage >= 2) {
            this.callback.LBL();
        }
        if (this.state.stage >= 3) {
            this.callback.LB();
        }
        if (this.state.stage >= 4) {
            this.callback.LC();
        }
    }
}
