/*
 * Static store of player and feed settings: lazily created values read through typed getters, a
 * defaults map from setting names to built-in values, and helpers for a listener map that groups
 * DeviceRegionValue entries under string keys. Instances carry one player's config. addListener
 * fills the map's per-key insertion-ordered sets, and ActiveListenerFinder.findActive later scans
 * one set for the first match.
 */
package app.feed;

import android.os.Build;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONObject;

public final class PlayerConfig {
    /**
     * Assigned in the static block, which runs before the fields declared lower down because
     * static initializers follow textual order; getListenerMap casts its value to a HashMap of
     * sets.
     */
    public static final LazyValue listenerMap;

    /**
     * As an object, the config of one player: the playback it belongs to, whether its cache is on,
     * and the engine settings EngineConfigurator copies in from the engine's options.
     */
    public VideoContext playerContext;
    public boolean cacheFlag;
    public final EngineSettings settings = new EngineSettings();


    static {
        listenerMap = LazyFactory.create(ConstantArrayLookup.get(921));

    }

    /**
     * Adds value to the set under key, creating an insertion-ordered set when the key has none;
     * adding an equal value again leaves the set unchanged.
     */
    public static void addListener(HashMap<String, Set<DeviceRegionValue>> map, String key, DeviceRegionValue value) {
        // From API 24, HashMap.compute with SetAdder does lookup, creation and insert in one call;
        // older levels lack compute, so the branch below repeats the same steps by hand.
        if (24 <= Build.VERSION.SDK_INT) {
            map.compute(key, new SetAdder(value));
            return;
          }
        Object existing = map.get(key);
        if (existing == null) {
            existing = new LinkedHashSet();
            map.put(key, (Set<DeviceRegionValue>)existing);
        }
        ((Set<DeviceRegionValue>)existing).add(value);
    }

    public static boolean isFeatureEnabled() {
        return ((Boolean)preloadFlag.getValue()).booleanValue();
    }

    public static boolean isPreloadEnabled() {
        // Both must hold; && skips the checkThreadSafety(1) call when the lazy key is false.
        return ((Boolean)PreloadEnabledFlagKeys.firstKeyLazy.getValue()).booleanValue() && GifValidationConstants.checkThreadSafety(1);

    }

    public static Set<String> getStringSet() {
        return (Set<String>)stringSet.getValue();
    }

    public static HashMap<String, Set<DeviceRegionValue>> getListenerMap() {
        return (HashMap<String, Set<DeviceRegionValue>>)listenerMap.getValue();
    }

    private static String buildMdlTempOpts() {
        try {
            // Builds the JSON text of two temp options, each set to 1, stored in defaults under
            // dataloader_key_string_mdl_temp_opts.
            return new JSONObject().put("tmp_task_release_refine", 1).put("tmp_ff_clear_pending_preload", 1).toString();
        } catch (Throwable e) {
            // This runs while defaults is built, so a failure here aborts PlayerConfig's class
            // initialization.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes it; the declared RuntimeException
        // return only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    /** The device's region code, read once. */
    public static final LazyValue<String> regionCode = LazyFactory.create(RegionHelper::getRegionCode);
    public static final LazyValue preloadFlag = LazyFactory.create(ConstantArrayLookup.get(920));
    public static final LazyValue stringSet = LazyFactory.create(ConstantArrayLookup.get(919));
    public static final LazyValue featureFlagB = LazyFactory.create(ConstantArrayLookup.get(922));

    /**
     * Values mix Integer, Boolean, Float, String, List and DynamicOptionConfig, so each reader
     * must cast to the type stored under its name. Four names appear twice
     * (is_use_weakref_for_player_host, dataloader_enable_retry_last_url,
     * player_thread_pool_priority, enable_preload_strategy_use_same_thread), each time with the
     * same value, so the map holds that value whichever entry is kept. The dynamic option config
     * names four keys also present here, including the temp-options string built by
     * buildMdlTempOpts.
     */
    public static final HashMap<String, Object> defaults = (HashMap<String, Object>) MapUtils.mapOf(
        new Pair("ultra_lego_boot_finish_delay_time", 5000),
         new Pair("ul_background_task_opt_1", 1),
          new Pair("cache_language_buffer", 1),
          new Pair("ul_repeat_logic_opt_1", 3),
          new Pair("ultra_lite_kita_fps_percent", 70),
          new Pair("comment_enable_flat_2610", true),
          new Pair("ultra_lego_boot_finish_opt", 1),
          new Pair("ultra_down_grade_view_opt1", 0),
          new Pair("feed_opt_context", 1),
          new Pair("ul_paging_count_strategy", 2),
          new Pair("ultra_populate_scrollToItem_split", 0),
          new Pair("ultra_rm_firebase_provider_opt", 1),
          new Pair("res_loader_in_io", false),
          new Pair("ul_background_task_opt_2", 27),
          new Pair("ultra_lego_boot_finish_sparse_interval", 300),
          new Pair("dm_bytearray", true),
          new Pair("ultra_lite_kita_video_align", 1),
          new Pair("ultra_appsflyer_task_opt_v2", 2),
          new Pair("clean_applog", true),


        new Pair("disable_videocache_local_server", 1),
        new Pair("ring_buffer_size", 2048),
        new Pair("localserver_file_extend_size", 4096),
        new Pair("player_medialoader_enable_file_extend_buffer", 1),
        new Pair("player_option_mdl_seek_reopen", 1),
        new Pair("enable_play_progress_trigger_preload_by_list", true),
        new Pair("enable_play_progress_trigger_preload", true),
        new Pair("enable_fast_scroll_forbid_preload", true),
        new Pair("fast_scroll_time_interval_in_ms", 900),
        new Pair("enable_feed_load_more_trigger_opt", true),
        new Pair("feed_load_more_count_trigger_opt", 4),
        new Pair("feed_pre_load_more_ui_opt", true),
        new Pair("enable_token_manager_exp", true),
        new Pair("enable_wrong_surface_opt", true),
        new Pair("dataloader_enable_retry_last_url", 1),
        new Pair("enable_reverse_scroll_forbid_preload", true),
        new Pair("time_interval_in_ms_for_trigger_progress_preload", 3000),
        new Pair("trigger_preload_when_play_complete", true),

        new Pair("player_singleton", true),
        new Pair("is_use_weakref_for_player_host", true),

        new Pair("continue_play_enable_exp", false),
          new Pair("player_use_video_texture_renderer", false),
        new Pair("is_use_weakref_for_player_host", true),
        new Pair("enable_mem_usage_report_down_sample", true),
          new Pair("player_enable_volume_balance", 1),
          new Pair("player_volume_loud_unity_exp", -12.0f),
          new Pair("dataloader_enable_retry_last_url", 1),


          new Pair("player_medialoader_tls_version", 3),
          new Pair("player_medialoader_enable_tls_session_reuse", 1),


          new Pair("player_use_native_render_soft_decode", 1),

          new Pair("enable_native_yv12_render", 1),

          new Pair("player_option_cpp_bvc1", 1),
          new Pair("time_list_in_ms_for_trigger_progress_preload", ListFactory.listOf(new Integer[]{1000, 2000, 3000})),
            new Pair("dataloader_key_string_mdl_temp_opts", buildMdlTempOpts()),
           new Pair("player_dynamic_option_config", new DynamicOptionConfig(ListFactory.listOf(new DynamicOptionModel[]{
                   new DynamicOptionModel("player_option_mdl_seek_reopen", 800, 1, 2),
                   new DynamicOptionModel("dataloader_key_string_mdl_temp_opts", 1502, 4, 1),
                   new DynamicOptionModel("dataloader_enable_retry_last_url", 1133, 1, 1),
                   new DynamicOptionModel("player_option_cpp_bvc1", 581, 1, 2)
               }))),
          new Pair("player_thread_pool_priority", -2),
      new Pair("enable_preload_strategy_use_same_thread", true),
      new Pair("player_medialoader_enable_preconnect", 1),
    new Pair("enable_dynamic_rate", 1),
    new Pair("player_type", 0),
    new Pair("ultra_hook_v2", 1),
        new Pair("player_thread_pool_priority", -2),
        new Pair("engine_preloader_preload_strategy", 2),
        new Pair("enable_use_try_lock_for_cache_info", true),
        new Pair("video_speed_queue_size", 25),
        new Pair("checksum_level", 5),

         new Pair("enable_preload_strategy_use_same_thread", true),
        new Pair("player_ab_backup_dns_type", 2),
        new Pair("decoder_type", 1),
        new Pair("executor_thread_pool_capacity", 1),
        new Pair("remove_redundant_parameters", true),
        new Pair("enable_events_converge", true),
        new Pair("enable_anti_lost_write_last", true)
    );

}
