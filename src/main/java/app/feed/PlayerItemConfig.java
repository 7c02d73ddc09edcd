package app.feed;

import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;

/**
 * The player's per-item switches. The player-wide settings the app hands in (SimKitService sets
 * globalConfig) give the shared config and hardware decoding; the surface, quality, https and
 * upload experiments are off, as no experiment is served to this build.
 */
public final class PlayerItemConfig {
    public static final PlayerItemConfig INSTANCE = new PlayerItemConfig();
    public static final PlayerItemConfig instance = INSTANCE;
    public static final PlayerItemConfig flags = INSTANCE;

    public PlayerGlobalConfig globalConfig;

    private PlayerItemConfig() {
    }

    /** The shared config (page type) the models are decoded with, from the player-wide settings. */
    public static DecodeOptions enableH265() {
        PlayerGlobalConfig config = INSTANCE.globalConfig;
        return config == null ? null : config.getSharedConfig();
    }

    /** Nothing to load: the switches are fixed or read from globalConfig when asked. */
    public void prepare() {
    }

    public boolean isHwDecodeEnabled() {
        return globalConfig != null && globalConfig.isHardwareDecodeEnabled();
    }

    public boolean skipViewTagReport() {
        return false;
    }

    public boolean isEventUploadEnabled() {
        return false;
    }

    public boolean attachSurface() {
        return false;
    }

    public boolean isAutoQualityEnabled() {
        return false;
    }

    public boolean isForceHttpsEnabled() {
        return false;
    }

    public boolean useSurfaceControl() {
        return false;
    }

    public boolean useSurfaceView() {
        return false;
    }

    /** No feature level is measured on this build. */
    public int getFeatureLevel() {
        return 0;
    }

    /** No device level is measured on this build. */
    public int getDeviceLevel() {
        return 0;
    }
}
