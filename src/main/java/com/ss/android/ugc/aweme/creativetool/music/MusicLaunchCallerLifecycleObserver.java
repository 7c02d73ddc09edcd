/*
 * Cleans up a music-selection callback as the launching owner's lifecycle moves. A stop sets the
 * shared flag. The next start after that detaches this observer and removes the callback from the
 * listener list for the music id. Destruction removes the callback through the registry. The flag
 * and the self-reference are the ones created in MusicImpl.launchMusic.
 */
package com.ss.android.ugc.aweme.creativetool.music;

import kotlin.jvm.internal.Ref.BooleanRef;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.feed.MusicListenerRegistry;
import app.feed.ObjectRef4;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MusicLaunchCallerLifecycleObserver implements LifecycleEventObserver {
    public BooleanRef stoppedFlag;
    public ObjectRef4 observerHolder;
    public MusicLaunchParams launchParams;
    public Function1 callback;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
            this.stoppedFlag.element = true;
        } else if (lifecycleEvent == Lifecycle.Event.ON_START && this.stoppedFlag.element) {
            LifecycleObserver backPressHandler = (LifecycleObserver) this.observerHolder.element;
            if (backPressHandler != null) {
                List listeners = MusicListenerRegistry.getListeners(this.launchParams.musicId);
                lifecycleOwner.getLifecycle().removeObserver(backPressHandler);
                if (listeners != null && listeners.contains(this.callback)) {
                    listeners.remove(this.callback);
                }
            }
        } else if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
            MusicListenerRegistry.removeListener(this.launchParams.musicId, this.callback);
        }
    }

    public MusicLaunchCallerLifecycleObserver(BooleanRef booleanRef, ObjectRef4 objectRef, MusicLaunchParams musicLaunchParams, Function1 function1) {
        this.stoppedFlag = booleanRef;
        this.observerHolder = objectRef;
        this.launchParams = musicLaunchParams;
        this.callback = function1;
    }
}
