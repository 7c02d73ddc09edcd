package com.ss.ttvideoengine;

import com.ss.android.ugc.aweme.player.sdk.impl.SpeedFloatListener;

/**
 * The engine's slot for the listener it tells its float values (the playback speed) to
 * (TTVideoEngine.floatListener); it keeps the listener last set, null until one is.
 */
public final class FloatListenerHolder {
    public volatile SpeedFloatListener listener;

    public void setListener(SpeedFloatListener listener) {
        this.listener = listener;
    }
}
