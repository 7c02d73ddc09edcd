package com.ss.android.ugc.aweme.video.preload;

/**
 * Wraps the injected preload config (which may be null) in the config the preloader uses.
 */
public interface IVideoPreloadConfigInjectWrapper {
    IVideoPreloadConfig wrap(IVideoPreloadConfig config);
}
