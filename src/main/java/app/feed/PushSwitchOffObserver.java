/*
 * Handles the push switch turning off: it records the time and dispatches a lifecycle stage chosen
 * from PushTimer's flags.
 */
package app.feed;

import androidx.lifecycle.Observer;

public final class PushSwitchOffObserver<T> implements Observer {

    public static final PushSwitchOffObserver INSTANCE = new PushSwitchOffObserver();

    @Override
    public final void onChanged(Object value) {
        // Only false acts; a null value throws on unboxing.
        if (!((Boolean)value).booleanValue()) {
            PushTimer.lastShownTime = System.currentTimeMillis() + StartTime.timestamp;
            // Dispatches stage 1 if PushTimer.enabled, else 2 if active, else 3, and only while
            // push is enabled; both flags are cleared afterwards either way.
            if (PushEnabledFlag.enabled) {
                if (PushTimer.enabled) {
                    ImLifecycle.dispatchStage(1);
                } else if (PushTimer.active) {
                    ImLifecycle.dispatchStage(2);
                } else {
                    ImLifecycle.dispatchStage(3);
                }
            }
            PushTimer.enabled = false;
            PushTimer.active = false;
        }
    }
}
