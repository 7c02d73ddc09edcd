/*
 * Registers the engine's optional native video-effect and FFmpeg modules once the engine is
 * initialized. Each register call refuses while initialized is false, then loads the native
 * library and runs the native registration, recording success in an EngineConfig flag so later
 * calls go straight to success. The video path also, on its first full run, forwards each
 * persistent VeConfigStore entry to the effect config class through reflection.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEUtilsLite;

import java.util.Map;

public final class VesdkLiteModuleRegistry {
    /**
     * Must be set true elsewhere before either register call; both return false while it is false.
     */
    public static boolean initialized;
    public static String message = "";

    public static boolean registerVideoModule() {
        if (!initialized) {
            LELogcat.Log(4, "VESDKLite", "[register video] please init VESDKLite first!!");
            return false;
        }
        LELogcat.Log(2, "VERuntime", "registerVideoEffectModule...");
        // The flag is set only after the library load and the native registration both succeed, so
        // a failure leaves it false and the next call retries both steps.
        if (!EngineConfig.videoEffectLoaded) {
            if (!VeliteNativeLibLoader.loadVideoLibrary()) {
                LELogcat.Log(4, "VERuntime", "registerVideoEffectModule... load so failed!");
                return false;
            }
            // Any nonzero native result counts as failure.
            if (VEUtilsLite.nativeRegisterVideoEffectModule() != 0) {
                LELogcat.Log(4, "VERuntime", "registerVideoEffectModule... native load so failed!");
                return false;
            }
            EngineConfig.videoEffectLoaded = true;
            LELogcat.Log(2, "VERuntime", "registerVideoEffectModule success");
        }
        VeConfigStore inst = VeConfigStore.getInstance();
        // Reached on every successful call, including repeats; the store's flag keeps the push to
        // one pass.
        if (!inst.initialized) {
            // Persistent values are pushed once to the effect config via reflection
            for (Map.Entry<String, VeConfigValue> e : inst.values.entrySet()) {
                if (e.getValue().persistent) {
                    String key = e.getKey();
                    VeConfigValue value = e.getValue();
                    if (value.persistent) {
                        // Each call passes the key and the whole VeConfigValue object as its two
                        // arguments.
                        ReflectInvoker.invoke("com.ss.android.velitevideo.config.VEEffectConfig", "setABConfigValue",
                                new Object[]{key, value});
                    }
                }
            }
            // Set after the loop, so persistent entries added to the map later are never pushed.
            inst.initialized = true;
        }
        return true;
    }

    public static boolean registerFFmpegModule() {
        if (!initialized) {
            LELogcat.Log(4, "VESDKLite", "[register ffmpeg] please init VESDKLite first!!");
            return false;
        }
        LELogcat.Log(2, "VERuntime", "registerFFmpegModule...");
        // Same load, register and flag order as the video path, but with no config push.
        if (!EngineConfig.ffmpegReady) {
            if (!VeliteNativeLibLoader.loadFFmpegLibrary()) {
                LELogcat.Log(4, "VERuntime", "registerFFmpegModule... load so failed!");
                return false;
            }
            if (VEUtilsLite.nativeRegisterFFmpegModule() != 0) {
                LELogcat.Log(4, "VERuntime", "registerFFmpegModule... native load so failed!");
                return false;
            }
            EngineConfig.ffmpegReady = true;
            LELogcat.Log(2, "VERuntime", "registerFFmpegModule success");
        }
        return true;
    }
}
