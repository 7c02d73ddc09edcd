/*
 * Lazily created singleton that holds engine settings by name, seeded with typed defaults. Typed
 * getters read an entry and return the caller's default when the key or its value is missing. get
 * returns a new VeConfigValue rebuilt through those getters for the four known types. initialized
 * is left to VesdkLiteModuleRegistry, which sets it after forwarding persistent entries once.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide typed settings with built-in defaults, one VeConfigValue per key. The map itself is
 * not synchronized.
 */
public class VeConfigStore {
    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * store.
     */
    public static volatile VeConfigStore instance;
    /**
     * Public and mutable; VesdkLiteModuleRegistry walks its entries directly.
     */
    public final Map<String, VeConfigValue> values = new HashMap<>();
    /**
     * Set by VesdkLiteModuleRegistry.registerVideoModule after its one-time push of persistent
     * entries; nothing in this class reads it.
     */
    public boolean initialized = false;

    /**
     * Seeds every default once; the third argument, the same slot get fills from persistent, is
     * false for all of them.
     */
    public VeConfigStore() {
        put("velite_applog_events_enabled", new VeConfigValue(VeConfigValueType.BOOLEAN, true, false));
        put("velite_record_player_type", new VeConfigValue(VeConfigValueType.INTEGER, 1, false));
        put("velite_sw_audio_reader_enabled", new VeConfigValue(VeConfigValueType.BOOLEAN, true, false));
        put("velite_camera_fps_range", new VeConfigValue(VeConfigValueType.INTEGER, 7, false));
        put("velite_camera_type", new VeConfigValue(VeConfigValueType.INTEGER, 2, false));
        put("velite_camera_exposure_compensation", new VeConfigValue(VeConfigValueType.INTEGER, 0, false));
        put("velite_recorder_encode_gop", new VeConfigValue(VeConfigValueType.INTEGER, 0, false));
        put("velite_editor_flush_buffer_enabled", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_enable_gif_decoder_cache", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_lighting_settings", new VeConfigValue(VeConfigValueType.STRING, "{}", false));
        put("velite_effect_webp_type", new VeConfigValue(VeConfigValueType.INTEGER, 0, false));
        put("velite_enable_risky_video_detection", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_enable_ffmpeg", new VeConfigValue(VeConfigValueType.BOOLEAN, true, false));
        put("velite_texture_manager_opt", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_camera_focus_gyro", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_camera_vq_log_settings", new VeConfigValue(VeConfigValueType.STRING, "{}", false));
        put("velite_recorder_texture_cache_size", new VeConfigValue(VeConfigValueType.INTEGER, 0, false));
        put("velite_recorder_duet_texture_cache_size", new VeConfigValue(VeConfigValueType.INTEGER, 1, false));
        put("velite_recorder_effect_multi_thread_render_mode", new VeConfigValue(VeConfigValueType.INTEGER, 0, false));
        put("velite_enable_audio_latency_opt", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_enable_use_dynamic_audio_latency", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_enable_multi_render_adjust_time", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_recorder_gl_sync_type", new VeConfigValue(VeConfigValueType.INTEGER, 0, false));
        put("velite_recorder_encode_task_size", new VeConfigValue(VeConfigValueType.INTEGER, 6, false));
        put("velite_recorder_skip_effect_opt", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_camera_async_frame", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_editor_gl_sync_type", new VeConfigValue(VeConfigValueType.INTEGER, 0, false));
        put("velite_editor_texture_cache_size", new VeConfigValue(VeConfigValueType.INTEGER, 1, false));
        // Example of a non-boolean default: getInt("velite_compile_cache_size", 0) returns 512000
        // after construction.
        put("velite_compile_cache_size", new VeConfigValue(VeConfigValueType.INTEGER, 512000, false));
        put("velite_enable_aac_opt", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_compile_enable_concat", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
        put("velite_compile_enable_optimize", new VeConfigValue(VeConfigValueType.BOOLEAN, false, false));
    }

    /**
     * First value wins: a duplicate key returns -100 and leaves the map as it was, 0 means stored;
     * the constructor ignores the code.
     */
    private int put(String key, VeConfigValue mValue) {
        if (values.containsKey(key)) {
            return -100;
        }

        values.put(key, mValue);
        return 0;
    }

    /**
     * The first check skips the lock once the store exists; the second, inside the lock, stops two
     * threads that both saw null from each building a store.
     */
    public static VeConfigStore getInstance() {
        if (instance == null) {
            synchronized (VeConfigStore.class) {
                if (instance == null) {
                    instance = new VeConfigStore();
                }
            }
        }
        return instance;
    }

    /**
     * Casts the stored object to Integer, so a key holding another type throws ClassCastException
     * instead of returning the default. Example: "velite_camera_fps_range" gives 7 after
     * construction, and an unknown key gives defaultVelue.
     */
    public final int getInt(String key, int defaultVelue) {
        VeConfigValue value = values.get(key);
        if (value != null && value.value != null) {
            return (Integer) value.value;
        }
        return defaultVelue;
    }

    /**
     * Unknown key returns null. For string, integer, boolean and float entries the result is a new
     * object carrying the current value and the stored persistent flag, so replacing its fields
     * leaves the map entry untouched; any other type returns the stored object itself.
     */
    public final VeConfigValue get(String key) {
        VeConfigValue ans = values.get(key);
        if (ans == null) return null;
        if (ans.type == VeConfigValueType.STRING) {
            // A null stored value comes back as the fallback passed to the getter, so these copies
            // never carry null.
            return new VeConfigValue(ans.type, getString(key, ""), ans.persistent);
        } else if (ans.type == VeConfigValueType.INTEGER) {
            return new VeConfigValue(ans.type, getInt(key, 0), ans.persistent);
        } else if (ans.type == VeConfigValueType.BOOLEAN) {
            return new VeConfigValue(ans.type, getBoolean(key, false), ans.persistent);
        } else if (ans.type == VeConfigValueType.FLOAT) {
            // Float has no getter, so the lookup and the 0.0f fallback are done inline.
            VeConfigValue value = values.get(key);
            float floatValue = value != null && value.value != null ? ((Float) value.value).floatValue() : 0.0f;
            return new VeConfigValue(ans.type, floatValue, ans.persistent);
        }
        return ans;
    }

    /**
     * Same rule as getInt: the value is cast to String, and a missing key or null value gives
     * defaultValue.
     */
    public final String getString(String key, String defaultValue) {
        VeConfigValue value = values.get(key);
        if (value != null && value.value != null) {
            return (String) value.value;
        }
        return defaultValue;
    }

    /**
     * Example: "velite_enable_ffmpeg" gives true after construction; a missing key or null value
     * gives defaultVelue.
     */
    public final boolean getBoolean(String key, boolean defaultVelue) {
        VeConfigValue value = values.get(key);
        if (value != null && value.value != null) {
            return (Boolean) value.value;
        }
        return defaultVelue;
    }
}
