package com.ss.android.ugc.aweme.video.config;

/**
 * The player experiments the player kit reads.
 */
public interface IPlayerExperiment {
}
