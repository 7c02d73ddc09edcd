package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide typed settings with built-in defaults, one TypedValue2 per key. The map itself is
 * not synchronized.
 */
public class VeConfigStore {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built store.
     */
    public static volatile VeConfigStore instance;
    public final Map<String, TypedValue2> values = new HashMap<>();
    /**
     * Set once registerVideoModule has pushed the persistent entries.
     */
    public boolean initialized = false;

    public VeConfigStore() {
        // Every default is created with persistent false, so none is pushed at video registration
        // unless it is replaced.
        put("velite_applog_events_enabled", new TypedValue2(VeConfigValueType.BOOLEAN, true, false));
        put("velite_record_player_type", new TypedValue2(VeConfigValueType.INTEGER, 1, false));
        put("velite_sw_audio_reader_enabled", new TypedValue2(VeConfigValueType.BOOLEAN, true, false));
        put("velite_camera_fps_range", new TypedValue2(VeConfigValueType.INTEGER, 7, false));
        put("velite_camera_type", new TypedValue2(VeConfigValueType.INTEGER, 2, false));
        put("velite_camera_exposure_compensation", new TypedValue2(VeConfigValueType.INTEGER, 0, false));
        put("velite_recorder_encode_gop", new TypedValue2(VeConfigValueType.INTEGER, 0, false));
        put("velite_editor_flush_buffer_enabled", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_enable_gif_decoder_cache", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_lighting_settings", new TypedValue2(VeConfigValueType.STRING, "{}", false));
        put("velite_effect_webp_type", new TypedValue2(VeConfigValueType.INTEGER, 0, false));
        put("velite_enable_risky_video_detection", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_enable_ffmpeg", new TypedValue2(VeConfigValueType.BOOLEAN, true, false));
        put("velite_texture_manager_opt", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_camera_focus_gyro", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_camera_vq_log_settings", new TypedValue2(VeConfigValueType.STRING, "{}", false));
        put("velite_recorder_texture_cache_size", new TypedValue2(VeConfigValueType.INTEGER, 0, false));
        put("velite_recorder_duet_texture_cache_size", new TypedValue2(VeConfigValueType.INTEGER, 1, false));
        put("velite_recorder_effect_multi_thread_render_mode", new TypedValue2(VeConfigValueType.INTEGER, 0, false));
        put("velite_enable_audio_latency_opt", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_enable_use_dynamic_audio_latency", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_enable_multi_render_adjust_time", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_recorder_gl_sync_type", new TypedValue2(VeConfigValueType.INTEGER, 0, false));
        put("velite_recorder_encode_task_size", new TypedValue2(VeConfigValueType.INTEGER, 6, false));
        put("velite_recorder_skip_effect_opt", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_camera_async_frame", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_editor_gl_sync_type", new TypedValue2(VeConfigValueType.INTEGER, 0, false));
        put("velite_editor_texture_cache_size", new TypedValue2(VeConfigValueType.INTEGER, 1, false));
        put("velite_compile_cache_size", new TypedValue2(VeConfigValueType.INTEGER, 512000, false));
        put("velite_enable_aac_opt", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_compile_enable_concat", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
        put("velite_compile_enable_optimize", new TypedValue2(VeConfigValueType.BOOLEAN, false, false));
    }

    /**
     * The first value for a key wins. A duplicate is refused with -100, and 0 means stored.
     */
    private int put(String key, TypedValue2 mValue) {
        if (values.containsKey(key)) {
            return -100;
        }

        values.put(key, mValue);
        return 0;
    }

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
     * Falls back to the default for an unknown key or a null value. A stored value of another type
     * throws ClassCastException on the cast.
     */
    public final int getInt(String key, int defaultVelue) {
        TypedValue2 value = values.get(key);
        if (value != null && value.value != null) {
            return (Integer) value.value;
        }
        return defaultVelue;
    }

    /**
     * Returns null for an unknown key. Known STRING, INTEGER, BOOLEAN and FLOAT entries come back
     * as new objects, with null values replaced by "", 0, false or 0.0f. Any other type returns
     * the stored object itself.
     */
    public final TypedValue2 get(String key) {
        TypedValue2 ans = values.get(key);
        if (ans == null) return null;
        if (ans.type == VeConfigValueType.STRING) {
            return new TypedValue2(ans.type, getString(key, ""), ans.persistent);
        } else if (ans.type == VeConfigValueType.INTEGER) {
            return new TypedValue2(ans.type, getInt(key, 0), ans.persistent);
        } else if (ans.type == VeConfigValueType.BOOLEAN) {
            return new TypedValue2(ans.type, getBoolean(key, false), ans.persistent);
        } else if (ans.type == VeConfigValueType.FLOAT) {
            TypedValue2 value = values.get(key);
            float floatValue = value != null && value.value != null ? ((Float) value.value).floatValue() : 0.0f;
            return new TypedValue2(ans.type, floatValue, ans.persistent);
        }
        return ans;
    }

    /**
     * Same fallback and cast rules as getInt.
     */
    public final String getString(String key, String defaultValue) {
        TypedValue2 value = values.get(key);
        if (value != null && value.value != null) {
            return (String) value.value;
        }
        return defaultValue;
    }

    public final boolean getBoolean(String key, boolean defaultVelue) {
        TypedValue2 value = values.get(key);
        if (value != null && value.value != null) {
            return (Boolean) value.value;
        }
        return defaultVelue;
    }
}
