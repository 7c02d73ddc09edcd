package com.ss.android.ugc.aweme.video.config;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import app.feed.PlayerKitAppContext;
import app.feed.DecodeOptions;
import app.feed.DecoderSelection;
import app.feed.DecodedPlayItemVideoInfo;
import app.feed.VideoInfoConverter;
import app.feed.VideoModel;

/**
 * The settings of the player kit's player.
 */
public interface ISimPlayerConfig {
    /** The model to play for the info: its current model, or the backup (VideoInfoConverter.convert). */
    default VideoModel getVideoModel(DecodedPlayItemVideoInfo info, DecodeOptions options) {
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

    /** The directory the player keeps its files under: the context's cache directory. */
    default String getBasePath(Context context) {
        return context == null ? null : context.getCacheDir().getAbsolutePath();
    }

    /**
     * The decoder to play with (DecoderSelector): the hardware decoder when it is asked for, else
     * the given type, for the app context, with no codec types or fallback reasons. The second
     * flag is not used.
     */
    default DecoderSelection resolveDecoder(DecodeOptions options, boolean flag, boolean useHardwareDecoder) {
        DecoderSelection selection = new DecoderSelection();
        selection.decoderType = useHardwareDecoder ? DecodeOptions.TT_HARDWARE : options;
        selection.playerKind = PlayerKitAppContext.context;
        selection.codecType = new SparseIntArray();
        selection.fallbackReason = new SparseArray<>();
        return selection;
    }
}
