/*
 * Wraps an observer so it receives a change only when the live data's pending flag is set. The
 * flag is cleared atomically on delivery, so later changes are dropped until it is set again.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.core.once;

import app.feed.ChangeListener;
import common.PendingLiveData;

public final class OneShotObserver implements ChangeListener {
    public final PendingLiveData liveData;
    public final ChangeListener observer;

    public OneShotObserver(PendingLiveData pendingLiveData, ChangeListener observer1) {
        liveData = pendingLiveData;
        observer = observer1;
    }

    @Override
    public final void onChanged(Object obj) {
        PendingLiveData data = liveData;
        ChangeListener observer1 = observer;
        if (data.pending.compareAndSet(true, false)) {
            observer1.onChanged(obj);
        }
    }
}
