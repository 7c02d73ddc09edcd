package app.feed;

import X._0Bq;

public final class PushSwitchOnObserver<T> implements _0Bq {

    public static final PushSwitchOnObserver INSTANCE = new PushSwitchOnObserver();

    @Override
    public final void onChanged(Object value) {
        // Any change, true or false, marks the timer active. The value itself is never read.
        PushTimer.active = true;
    }
}
