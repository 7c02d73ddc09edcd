/*
 * Static fallback methods for the preloader settings. Each one ignores its experiment argument and
 * returns a fixed value.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import common.UrlParseSetting;

import java.util.List;

/**
 * Default values for optional {@link IPreloaderExperiment} settings.
 */
public final class PreloaderExperimentDef {
    public static int $default$getBufferSize(final IPreloaderExperiment iPreloaderExperiment) {
        return 0;
    }

    public static UrlParseSetting $default$getParseSettings(final IPreloaderExperiment iPreloaderExperiment) {
        // A new instance is built on each call, so callers never share one object.
        return new UrlParseSetting();
    }

    public static List $default$getUrlParseSettingsList(final IPreloaderExperiment iPreloaderExperiment) {
        // This gives null, not an empty list, so callers must check it before iterating.
        return null;
    }
}
