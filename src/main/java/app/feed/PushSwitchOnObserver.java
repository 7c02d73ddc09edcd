/*
 * Sets PushTimer.active on any change, ignoring the value; PushSwitchOffObserver reads and clears
 * it.
 */
package app.feed;

import androidx.lifecycle.Observer;

public final class PushSwitchOnObserver<T> implements Observer {

    public static final PushSwitchOnObserver INSTANCE = new PushSwitchOnObserver();

    @Override
    public final void onChanged(Object value) {
        PushTimer.active = true;
    }
}
