package com.ss.android.ugc.aweme.video.config;

/**
 * The settings of the player kit's player.
 */
public interface ISimPlayerConfig {
}
