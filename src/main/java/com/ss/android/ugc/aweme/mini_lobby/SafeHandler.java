/*
 * Android Handler bound to a lifecycle owner: it registers itself as an observer when constructed
 * and, when the owner is destroyed, removes every pending callback and message.
 */
package com.ss.android.ugc.aweme.mini_lobby;

import androidx.lifecycle.LifecycleObserver;
import app.feed.LifecycleEvent;
import androidx.lifecycle.LifecycleOwner;
import app.feed.OnEvent;

import android.os.Handler;

public class SafeHandler extends Handler implements LifecycleObserver {
    public final LifecycleOwner lifecycleOwner;

    public SafeHandler(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnEvent(LifecycleEvent.ON_DESTROY)
    public void destroy() {
        removeCallbacksAndMessages(null);
    }
}
