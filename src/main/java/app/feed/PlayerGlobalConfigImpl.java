/*
 * Answers global player settings, mostly with fixed values. A few are read from static switches,
 * from layered config or from the app context. The shared decode options are filled with a default
 * on first use.
 */
package app.feed;

import android.content.Context;
import android.os.Build;

import com.ss.android.ugc.aweme.video.VideoBitRateABManager;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;

public final class PlayerGlobalConfigImpl implements PlayerGlobalConfig {
    /**
     * Static, so it is shared by all instances. getSharedConfig sets it to DecodeOptions.TT on
     * first use unless something assigned it earlier.
     */
    public static DecodeOptions sharedConfig;

    @Override
    public final Context getAppContext() { return PlayerKitAppContext.application; }

    @Override
    public final boolean isDebugEnabled() { return false; }

    @Override
    public final boolean isAsyncPrepareEnabled() { return false; }

    @Override
    public final boolean isHevcSupported() {
        // True when the reverse switch is on and the device runs API 26 (O) or later. It is also
        // true when VideoTextureRendererSwitch is on, at any API level.
        return (VideoTextureRendererReverseSwitch.enabled
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                || VideoTextureRendererSwitch.enabled;
    }

    @Override
    public final int getRenderMode() {
        int renderMode = DefaultIntegerHolder.value;
        // Values 1 and 2 both map to 1. Anything else, such as 0 or 3, gives 0.
        return (renderMode == 1 || renderMode == 2) ? 1 : 0;
    }

    @Override
    public final boolean isPrerenderSurfaceFixEnabled() {
        // With the capability flag, the lazily computed value is used. Otherwise the config is
        // read on every call, with true as the default.
        if (DeviceCapability.isEnabledFlag()) {
            return (Boolean) SimpleLazyHolderS.lazyValue.getValue();
        }
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "player_prerender_surface_slow_set_fix", true);
    }

    @Override
    public final int getPreloadCount() { return 0; }

    @Override
    public final DecodeOptions getSharedConfig() {
        if (sharedConfig == null) sharedConfig = DecodeOptions.TT;
        return sharedConfig;
    }

    @Override
    public final boolean isBitRateAbEnabled() { return VideoBitRateABManager.instance.isAbEnabled(); }

    @Override
    public final boolean isHardwareDecodeEnabled() { return true; }

    @Override
    public final boolean isCacheEnabled() {
        // True when either surface-view switch is on. No cache setting is consulted.
        return UltraSurfaceViewSwitch.isSurfaceViewEnabled() || SurfaceViewConfig.useSurfaceView;
    }

    @Override
    public Object getModel(String url) { return null; }

    /**
     * These fixed numbers (0 for buffers, -1 for bitrate, speed threshold and cache size) are
     * returned the same way on every call.
     */
    @Override
    public int getMaxBufferMs() { return 0; }

    @Override
    public int getMinBufferMs() { return 0; }

    @Override
    public int getDefaultBitrate() { return -1; }

    @Override
    public boolean isSurfaceReuseEnabled() { return false; }

    @Override
    public float getSpeedThreshold() { return -1f; }

    @Override
    public int getMaxCacheSize() { return -1; }

    @Override
    public boolean isDnsEnabled() { return false; }

    @Override
    public boolean isFrameDropEnabled() { return false; }

    @Override
    public boolean isLowLatencyEnabled() { return false; }

    @Override
    public boolean isAudioFocusEnabled() { return false; }

    @Override
    public final boolean isLoopEnabled() { return true; }

    @Override
    public String getFallbackHost() { return null; }

    @Override
    public String getCustomTag() { return ""; }

    @Override
    public String getCustomTagSuffix() { return ""; }
}
