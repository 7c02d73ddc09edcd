package com.ss.android.ugc.aweme.video.config;

import app.feed.DecodeOptions;
import app.feed.VideoInfo3;
import app.feed.VideoInfoConverter;
import app.feed.VideoModel;

/**
 * The settings of the player kit's player.
 */
public interface ISimPlayerConfig {
    /** The model to play for the info: its current model, or the backup (VideoInfoConverter.convert). */
    default VideoModel getVideoModel(VideoInfo3 info, DecodeOptions options) {
        return VideoInfoConverter.convert(info);
    }

    /** HEVC encoder mode; 1 turns HEVC on, 0 (the default) leaves it off. */
    default int getHevcEncoderMode() {
        return 0;
    }

    default boolean isHardwareDecoderEnabled() {
        return false;
    }

    default boolean isHevcEnabled() {
        return false;
    }

    /** When set, HEVC counts as supported whatever the device reports. */
    default boolean isHevcForced() {
        return false;
    }
}
