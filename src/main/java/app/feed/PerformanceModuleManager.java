/*
 * Parses the performance_modules block of a settings JSON into static smooth, CPU and memory
 * configs. It then hands the full settings JSON to every registered listener. getModule later
 * returns one of those configs for a MonitorType. When the block is missing, the configs keep
 * their previous values, but the listeners still run.
 */
package app.feed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PerformanceModuleManager {

    public static SmoothConfig smoothConfig;

    public static CpuConfig cpuConfig;

    public static MemoryConfig memoryConfig;

    /**
     * Listeners run in registration order on every parseSettings call, whether or not
     * performance_modules is present.
     */
    public static List<Function1<JSONObject, Unit>> listeners = new ArrayList<>();

    public static void parseSettings(JSONObject settingsJson) {
        JSONObject performanceModules = settingsJson.optJSONObject("performance_modules");
        if (null != performanceModules) {
            // smooth
            JSONObject smooth = performanceModules.optJSONObject("smooth");
            // Each section starts from a fresh object, so a section missing from the JSON resets
            // that config to its constructor defaults.
            SmoothConfig smoothConfig = new SmoothConfig();

            if (null != smooth) {
                smoothConfig.enabled = smooth.optInt("enable_upload") == 1;
                smoothConfig.sceneEnableUpload = smooth.optJSONObject("scene_enable_upload");
                LooperLogger.enabled = !smoothConfig.enabled;
                // When LooperLogger reports itself enabled, the main looper's message logging is
                // set to null.
                if (LooperLogger.isEnabled()) {
                    Looper mainLooper = Looper.getMainLooper();
                    LooperLogger.isEnabled();
                    mainLooper.setMessageLogging(null);
                }
            }

            PerformanceModuleManager.smoothConfig = smoothConfig;


            // cpu
            JSONObject cpu = performanceModules.optJSONObject("cpu");
            CpuConfig cpuConfig = new CpuConfig();
            if (null == cpu) {
                cpuConfig = new CpuConfig();
            } else {
                cpuConfig.enabled = cpu.optInt("enable_upload") == 1;
                // Server intervals come in seconds and are stored in milliseconds: the back
                // default of 600 becomes 600000 and the front default of 120 becomes 120000.
                cpuConfig.backCollectInterval = cpu.optInt("back_collect_interval", 10 * 60) * 1000;
                cpuConfig.frontCollectInterval = cpu.optInt("front_collect_interval", 2 * 60) * 1000;
            }
            PerformanceModuleManager.cpuConfig = cpuConfig;


            // memory
            JSONObject memory = performanceModules.optJSONObject("memory");
            MemoryConfig memoryConfig = new MemoryConfig();
            if (null != memory) {
                memoryConfig.enabled = memory.optInt("enable_upload") == 1;
                // Unlike the CPU values, collect_interval is read without scaling; its default of
                // 1200000 is already in that unit. The 0.80f default widens to a double slightly
                // above 0.8.
                memoryConfig.collectInterval = memory.optInt("collect_interval", 20 * 60 * 1000);
                memoryConfig.reachTopMemoryRate = memory.optDouble("reach_top_memory_rate", 0.80f);
            }
            PerformanceModuleManager.memoryConfig = memoryConfig;
        }

        for (Function1<JSONObject, Unit> listener : listeners) {
            listener.invoke(settingsJson);
        }
    }

    public static void addListener(Function1<? super JSONObject, Unit> listener) {
        listeners.add((Function1<JSONObject, Unit>) listener);
    }

    /**
     * Returns the config for the monitor type, or null when it has not been parsed yet or is not a
     * FeatureSwitch. The cast to T is unchecked, so a mismatched T fails at the caller.
     */
    public static <T extends FeatureSwitch> T getModule(MonitorType monitorType) {
        System.nanoTime();
        T featureSwitch = null;
        switch (monitorType) {
            case SMOOTH:
                if (smoothConfig instanceof FeatureSwitch) {
                    featureSwitch = (T) smoothConfig;
                }
                break;
            case CPU:
                if (cpuConfig instanceof FeatureSwitch) {
                    featureSwitch = (T) cpuConfig;
                }
                break;
            case MEMORY:
                if (memoryConfig instanceof FeatureSwitch) {
                    featureSwitch = (T) memoryConfig;
                }
                break;
            default:
                break;
        }
        return featureSwitch;
    }


}
