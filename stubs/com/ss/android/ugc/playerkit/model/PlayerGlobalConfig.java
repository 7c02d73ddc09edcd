// Stand-in for the outside player kit: the player's global settings, for the app to provide.
// The shared config and the model lookup return the app's own types.
package com.ss.android.ugc.playerkit.model;

import android.content.Context;

import app.feed.DecodeOptions;

public interface PlayerGlobalConfig {
    Context getAppContext();

    boolean isDebugEnabled();

    boolean isAsyncPrepareEnabled();

    boolean isHevcSupported();

    int getRenderMode();

    boolean isPrerenderSurfaceFixEnabled();

    int getPreloadCount();

    DecodeOptions getSharedConfig();

    boolean isBitRateAbEnabled();

    boolean isHardwareDecodeEnabled();

    boolean isCacheEnabled();

    Object getModel(String url);

    int getMaxBufferMs();

    int getMinBufferMs();

    int getDefaultBitrate();

    boolean isSurfaceReuseEnabled();

    float getSpeedThreshold();

    int getMaxCacheSize();

    boolean isDnsEnabled();

    boolean isFrameDropEnabled();

    boolean isLowLatencyEnabled();

    boolean isAudioFocusEnabled();

    boolean isLoopEnabled();

    String getFallbackHost();

    String getCustomTag();

    String getCustomTagSuffix();
}
