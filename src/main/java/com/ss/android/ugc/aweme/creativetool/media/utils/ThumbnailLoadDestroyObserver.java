/*
 * Lifecycle observer that runs a callback when its owner is destroyed and then unregisters itself.
 * Every other lifecycle event is ignored.
 */
package com.ss.android.ugc.aweme.creativetool.media.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ThumbnailLoadDestroyObserver implements DefaultLifecycleObserver {
    /**
     * Invoked with no arguments in onDestroy. If it is null, onDestroy throws before the observer
     * unregisters.
     */
    public Function0 callback;
    /**
     * Used only in onDestroy. The observer is removed from this context's lifecycle, not from the
     * owner passed to onDestroy.
     */
    public Context context;

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
    }

    public ThumbnailLoadDestroyObserver(Function0 function0, Context context) {
        this.callback = function0;
        this.context = context;
    }

    /**
     * The callback runs before the lifecycle call on context. context must be an LifecycleOwner or the cast
     * throws ClassCastException.
     */
    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.callback.invoke();
        ((LifecycleOwner) this.context).getLifecycle().removeObserver(this);
    }
}
