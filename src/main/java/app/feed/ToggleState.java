package app.feed;

import android.view.animation.Animation;

public abstract class ToggleState {
    public boolean running;
    public Boolean pendingValue;
    public boolean enabled = true;

    public final Animation.AnimationListener wrapListener(Animation.AnimationListener listener) {
        return new AnimationCallbackWrapper(this, listener);
    }

    public final void setEnabledState(boolean value) {
        if (this.enabled != value) {
            this.enabled = value;
            if (value) {
                Boolean pending = this.pendingValue;
                if (pending != null) {
                    if (this.running != pending) {
                        if (!this.enabled) {
                            this.pendingValue = pending;
                        } else {
                            this.running = pending;
                        }
                    }

                    this.pendingValue = null;
                }
            }

        }
    }
}
