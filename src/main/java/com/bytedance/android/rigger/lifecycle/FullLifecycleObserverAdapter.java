/*
 * Adapts lifecycle events to a RiggerStateListener. Each annotated method maps one of the six
 * events (create, start, resume, pause, stop, destroy) to the delegate callback of the same name,
 * with no state of its own.
 */
package com.bytedance.android.rigger.lifecycle;

import androidx.lifecycle.LifecycleObserver;
import app.feed.LifecycleEvent;
import app.feed.OnEvent;
import app.feed.RiggerStateListener;

public final class FullLifecycleObserverAdapter implements LifecycleObserver {
    public final RiggerStateListener delegate;

    public FullLifecycleObserverAdapter(RiggerStateListener delegate) {
        this.delegate = delegate;
    }

    @OnEvent(
            value = LifecycleEvent.ON_CREATE
    )
    public final void eventOnCreated() {
        delegate.onCreate();
    }

    @OnEvent(
            value = LifecycleEvent.ON_DESTROY
    )
    public final void eventOnDestroy() {
        delegate.onDestroy();
    }

    @OnEvent(
            value = LifecycleEvent.ON_PAUSE
    )
    public final void eventOnPause() {
        delegate.onPause();
    }

    @OnEvent(
            value = LifecycleEvent.ON_RESUME
    )
    public final void eventOnResume() {
        delegate.onResume();
    }

    @OnEvent(
            value = LifecycleEvent.ON_START
    )
    public final void eventOnStart() {
        delegate.onStart();
    }

    @OnEvent(
            value = LifecycleEvent.ON_STOP
    )
    public final void eventOnStop() {
        this.delegate.onStop();
    }
}
