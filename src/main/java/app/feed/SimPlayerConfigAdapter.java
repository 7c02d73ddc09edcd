package app.feed;

import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;

/** The player settings from the SimKit config, as the player config provider keeps them. */
public final class SimPlayerConfigAdapter implements ISimPlayerConfig {
    public final ISimPlayerConfig config;

    public SimPlayerConfigAdapter(ISimPlayerConfig config) {
        this.config = config;
    }

    @Override
    public VideoModel getVideoModel(DecodedPlayItemVideoInfo info, DecodeOptions options) {
        return config != null ? config.getVideoModel(info, options) : ISimPlayerConfig.super.getVideoModel(info, options);
    }

    @Override
    public int getHevcEncoderMode() {
        return config != null ? config.getHevcEncoderMode() : 0;
    }

    @Override
    public boolean isHardwareDecoderEnabled() {
        return config != null && config.isHardwareDecoderEnabled();
    }

    @Override
    public boolean isHevcEnabled() {
        return config != null && config.isHevcEnabled();
    }

    @Override
    public boolean isHevcForced() {
        return config != null && config.isHevcForced();
    }
}
