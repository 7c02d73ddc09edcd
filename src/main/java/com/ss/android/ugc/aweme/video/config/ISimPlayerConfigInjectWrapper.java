package com.ss.android.ugc.aweme.video.config;

/**
 * Wraps the injected player config (which may be null) in the config the player kit uses.
 */
public interface ISimPlayerConfigInjectWrapper {
    ISimPlayerConfig wrap(ISimPlayerConfig config);
}
