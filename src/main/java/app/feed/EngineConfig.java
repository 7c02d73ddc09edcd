package app.feed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

public final class EngineConfig {
    public static boolean debugEnabled;
    public static boolean ffmpegReady;
    public static boolean ffmpegLoaded;
    /** Set once the FFmpeg extension module registered with the native engine. */
    public static boolean ffmpegExtensionRegistered;
    /** Set once the video effect module is loaded. */
    public static boolean videoEffectLoaded;
    
    /**
     * Needs both the stored switch, which defaults to on when absent, and the ready flag; either
     * false disables it.
     */
    public static boolean isFfmpegEnabled() {
        // 检查配置开关
        if (!VeConfigStore.getInstance().getBoolean("velite_enable_ffmpeg", true)) {
            return false;
        } // 检查加载状态
        if (!ffmpegReady) {
            return false;
        }
        return true;
    }
    public Context context;
    public ExecutorService executor;
    /**
     * Built during field initialization with this, while context and executor are still null.
     */
    public JsonEventListener renderer = new JsonEventForwarder(this);
    public WeakReference<KeyedJsonCallback> listenerRef;
}
