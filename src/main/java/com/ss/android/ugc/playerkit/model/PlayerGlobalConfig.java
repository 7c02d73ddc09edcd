package com.ss.android.ugc.playerkit.model;

import android.content.Context;

import app.feed.PageType4;

/**
 * Player-wide settings the player kit reads: rendering, decoding, buffering, caching and looping.
 * The app hands one in through ISimKitConfig.getPlayerGlobalConfig.
 */
public interface PlayerGlobalConfig {
    Context getAppContext();

    boolean isDebugEnabled();

    boolean isAsyncPrepareEnabled();

    boolean isHevcSupported();

    int getRenderMode();

    boolean isPrerenderSurfaceFixEnabled();

    int getPreloadCount();

    PageType4 getSharedConfig();

    boolean isBitRateAbEnabled();

    boolean isHardwareDecodeEnabled();

    boolean isCacheEnabled();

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
