/*
 * Starts the lite video engine once per process. First it resolves configuration values against
 * overrides and picks a decode mode and resolution. Then it sets up the engine's context, a
 * single-thread executor and native config values, loads the native library and registers modules.
 * Last it wires logging and event listeners. The method is synchronized and returns early on the
 * volatile flag, so repeated or concurrent calls do the work only once. The native setup block has
 * its own guard in VesdkLiteModuleRegistry.initialized and is skipped when that guard is already
 * set.
 */
package app.feed;

import android.app.Application;
import android.util.Log;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.vesdklite.config.LEConfigCenter;
import com.ss.android.vesdklite.config.LEConfigValueTypeSwitchMap;
import com.ss.android.vesdklite.log.LELog2ClientInvoker;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.moniter.ApplogUtilsInvoker;
import com.ss.android.vesdklite.utils.VEResolution;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;

public final class VideoEngineInitializer {
    /**
     * Set before the heavy work, so a call after a failure further down returns early.
     */
    public static volatile boolean initialized;
    public static final VideoEngineInitializer INSTANCE = new VideoEngineInitializer();

    public final synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        // The logged stack trace shows which caller triggered initialization.
        CreativeToolLog.info("ToolsInitialize, VEInitializer.init, " + Log.getStackTraceString(new Throwable()));
        // When VE loading is disabled for launch, ToolsInitializer.init runs first.
        if (DisableLoadVeForLaunch.isDisableLoadVeForLaunch()) {
            ToolsInitializer.init();
        }
        initialized = true;
        // Resolve every config value against the overrides unless the value is locked
        for (Map.Entry<String, VeConfigValue> entry : VeConfigStore.getInstance().values.entrySet()) {
            VeConfigValue value = entry.getValue();
            ConfigEntry configEntry = new ConfigEntry(entry.getKey(), entry.getValue());
            // The override set is consulted for this key; the resolved value is stored below.
            Object resolved = ConfigOverrides.resolve(ConfigOverrides.getOverrides(), configEntry);
            int source = ConfigOverrides.getOverrides().contains(configEntry.key) ? 1 : 2;
            Object first = new Pair<>(resolved, source).getFirst();
            // A released value keeps its current value.
            if (!value.released.get()) {
                value.value = first;
            }
        }
        VeConfigStore.getInstance();
        // Invoked by reflection through the class name rather than a direct reference.
        ReflectUtils.invokeStatic("com.ss.android.velitevideo.config.VEEffectConfig", "setEffectABCallback", new Object[]{EffectAbCallback.INSTANCE});
        int i;
        // Forced hardware when lite_hw_decode_force is on; otherwise adaptive when
        // enable_h264_hw_decoder is on, else software.
        if (LayeredConfigManager.getInstance().getBoolean(true, "lite_hw_decode_force", false)) {
            i = DecodeMode.VE_FORCE_HW_DECODE;
        } else {
            i = SettingsManager.getInstance().getBoolean("enable_h264_hw_decoder", false) ? DecodeMode.VE_FORCE_ADAPTIVE_DECODE
                    : DecodeMode.VE_FORCE_SW_DECODE;
        }
        // When the parser returns null, 0x0 is used below.
        Pair pair = SizePairParser.toWidthHeightPair(LayeredConfigManager.getInstance().getString("lite_hw_decode_resolution", "720x1280"));
        if (pair == null) {
            Integer valueOf = Integer.valueOf(0);
            pair = new Pair<>(valueOf, valueOf);
        }
        int[] videoSize = PreviewSizeConfig.getVideoSize();
        // This override forces hardware decoding over the choice above. Example: a first preview
        // size value of 1080 forces it; 540 leaves the earlier mode.
        if (HighResolutionOptConfig.isEnabled() && videoSize[0] >= 720) {
            i = DecodeMode.VE_FORCE_HW_DECODE;
        }
        // Example: with neither flag on and no resolution setting, this passes software decode at
        // 720x1280.
        DecodeStrategyCenter.getInstance().applyDeviceScore(i, new VEResolution(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue()));
        String str = AppEnvironmentHolder.versionInfo.versionName;
        // Done once: the engine context, executor and native config values are set only while this
        // guard is clear.
        if (!VesdkLiteModuleRegistry.initialized) {
            EngineConfig engineConfig = EngineHolder.INSTANCE.engine;
            engineConfig.context = application;
            ApplogUtilsInvoker.nativeInit();
            ExecutorBuilder executorBuilder = ExecutorBuilderFactory.create(ThreadType.FIXED);
            // With one worker thread, engine tasks run one at a time.
            executorBuilder.threadCount = 1;
            engineConfig.executor = ThreadPools.create(executorBuilder.build());
            VeConfigStore.getInstance().initialized = false;
            // Push every non-persistent value to the native config center by its type
            for (Map.Entry<String, VeConfigValue> entry2 : VeConfigStore.getInstance().values.entrySet()) {
                if (!entry2.getValue().persistent) {
                    String key = entry2.getKey();
                    VeConfigValue value = entry2.getValue();
                    // The type code is 1-based, so a value's type must be at least 1 and the cast
                    // must match it. A case outside 1 to 4 sends nothing.
                    switch (LEConfigValueTypeSwitchMap.SWITCH_MAP[value.type - 1]) {
                        case 1:
                            LEConfigCenter.nativeSetBoolConfig(key, (Boolean) value.value);
                            continue;
                        case 2:
                            LEConfigCenter.nativeSetIntConfig(key, (Integer) value.value);
                            continue;
                        case 3:
                            LEConfigCenter.nativeSetFloatConfig(key, (Float) value.value);
                            continue;
                        case 4:
                            LEConfigCenter.nativeSetStringConfig(key, (String) value.value);
                            continue;
                        default:
                            continue;
                    }
                }
            }
            // Set before the library load, so a failure below is not retried by a later call.
            VesdkLiteModuleRegistry.initialized = true;
            VeliteNativeLibLoader.load();
            VesdkLiteModuleRegistry.registerFFmpegModule();
            VesdkLiteModuleRegistry.registerVideoModule();
            VesdkLiteModuleRegistry.message = str;
            LELogcat.Log(2, "VESDKLite", "Init VESDK. VELite version: " + str);
        }
        // Native log level 2 by default, 1 when enable_sdk_log is on.
        LELogcat.nativeSetLogLevel(!SettingsManager.getInstance().getBoolean("enable_sdk_log", false) ? 2 : 1);
        LogDispatcher.delegate = LogDelegate.INSTANCE;
        LELog2ClientInvoker.nativeInit();
        // Turns off native logging to logcat.
        LELog2ClientInvoker.nativeSetIsToLogcat(false);
        LELog2ClientInvoker.nativeRegisterEffectLog();
        EventDelegate eventDelegate = EventDelegate.INSTANCE;
        EngineConfig engineConfig2 = EngineHolder.INSTANCE.engine;
        // A WeakReference does not itself keep the delegate alive.
        engineConfig2.listenerRef = new WeakReference<>(eventDelegate);
        LiteEditorEventReporter.register(engineConfig2.renderer);
    }
}
