/*
 * Copies a server JSON response of experiment settings into ABTestLocalStore, one top-level key at
 * a time. Each key is expected to map to an object whose "val" member holds the value, as in {"k":
 * {"val": 3}}. applyAllConfigs drives the run in three passes: a fixed list of typed calls, then
 * every key in DeclaredConfigRegistry.configItems, then the keys of disabled plugins that the
 * registry does not hold. Each key goes to the apply method for its type, which writes the parsed
 * value, stores null or removes the key when no value is present, and catches and reports its own
 * errors. After the per-key passes, applyJsonOptExperiment persists a copy of the response without
 * the registered keys, and only then is the saved flag written.
 */
package app.feed;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.datacenter.plugin.BaseConfigPlugin;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Map;

/**
 * Syncs remote A/B test configurations from a JSON response
 * into the local ABTestLocalStore, then marks the config center as saved.
 */
public final class ConfigSyncer {

    /** Marks the config center as saved. */
    public static void markConfigCenterSaved() {
        // applyAllConfigs calls this as its final step, so the flag is written only after the
        // per-key passes and the leftover save have returned without throwing.
        try {
            ABTestLocalStore.instance.put("libra_config_center_saved", true);
        } catch (Throwable e) {
            // A failed write is logged and swallowed here, so applyAllConfigs still returns true
            // even when the flag was not stored.
            ExceptionLogger.log(e);
        }
    }

    /**
     * Stores root[key].val as an int and, when ABKeyCache tracks the key, in ABKeyCache.intCache
     * as well. A missing key, or an object without val, removes the key from the store. If the
     * top-level entry is not an object, or val is not a primitive (JSON null included), one of the
     * two casts throws. The error is then reported and the previously stored value is left as it
     * was.
     */
    public static void applyIntConfig(JsonObject root, String key) {
        try {
            // getAsJsonObject casts root.get(key): it gives null when the key is absent and throws
            // ClassCastException when the entry is a number, string, array or JSON null.
            JsonObject child = root.getAsJsonObject(key);
            if (child != null) {
                // The same cast one level down: a val of JSON null is a JsonNull, not a
                // JsonPrimitive, so it throws here rather than reaching the removal below.
                JsonPrimitive val = child.getAsJsonPrimitive("val");
                if (val != null) {
                    // true is stored as 1 and false as 0. Both branches refresh
                    // ABKeyCache.intCache for a tracked key.
                    if (val.isBoolean()) {
                        ABTestLocalStore.instance.put(key, val.getAsBoolean() ? 1 : 0);
                        // The cache write comes after the store write, so if the store throws, the
                        // cache also keeps its old value.
                        if (ABKeyCache.trackedKeys().contains(key)) {
                            ABKeyCache.intCache.put(key, val.getAsBoolean() ? 1 : 0);
                        }
                    } else {
                        // getAsInt parses a string val with Integer.parseInt, so "7" stores 7
                        // while "abc" or "1.5" throws NumberFormatException and lands in the catch
                        // with nothing changed. A numeric val such as 2.9 is truncated to 2.
                        int result = val.getAsInt();
                        ABTestLocalStore.instance.put(key, result);
                        // Update cache if key is tracked
                        if (ABKeyCache.trackedKeys().contains(key)) {
                            ABKeyCache.intCache.put(key, result);
                        }
                    }
                    // Returning here skips the removal below, which runs only when the key or its
                    // val is absent.
                    return;
                }
            }
            // Reached when root has no such key or its object has no val. Unlike the string
            // variants, an int key is never set to null here; it is dropped instead.
            ABTestLocalStore.instance.remove(key);
        } catch (Throwable e) {
            // Any parse or cast failure ends here. Nothing is removed, so the previous value in
            // ABTestLocalStore survives a malformed entry.
            EnsureReporter.reportThrowable(e);
        }
    }

    /**
     * Apply all known config keys from the given JSON root object.
     */
    public static boolean applyAllConfigs(JsonObject root) {
        // Every call in this list reads the same root and writes only its own key, so their order
        // matters only when a key is applied again later, where the later write wins. Each apply
        // method removes a key that root lacks. As a result, keys the server stops sending are
        // cleared from the store rather than kept.
        applyIntConfig(root, "Lite_NUF_Opt_Enable");
        // applyJsonStringConfig stores the val as JSON text rather than as a parsed value, so
        // these keys can carry objects or arrays of any shape.
        applyJsonStringConfig(root, "UltraLite_zstd_dict_cfg");
        applyIntConfig(root, "aab_camera_download_opti");
        applyIntConfig(root, "aab_install_scene_opt_exp");
        // Boolean keys read a string val with getAsBoolean, so "true" in any letter case stores
        // true and every other string, "1" included, stores false.
        applyBooleanConfig(root, "ab_4k_import_use_benchmark");
        applyIntConfig(root, "ab_get_opt");
        applyIntConfig(root, "ab_key_cache_experiment");
        applyBooleanConfig(root, "abclone2_feedback_ul");
        applyIntConfig(root, "abtest_sdk_opt_exp");
        applyJsonStringConfig(root, "account_ace_settings");
        // String keys store the val's own text. A present key whose object has a null or missing
        // val stores null instead of being removed.
        applyStringConfig(root, "ace_lite_login_channels");
        applyJsonStringConfig(root, "ace_lite_login_guide");
        applyJsonStringConfig(root, "ace_share_channel_setting");
        applyBooleanConfig(root, "ad_fix_feed_scroll_right");
        applyJsonStringConfig(root, "ad_landing_page_config");
        applyJsonStringConfig(root, "ad_landing_page_gecko_cache_count_config");
        applyBooleanConfig(root, "ad_track_sdk_load_background_experiment");
        applyIntConfig(root, "ad_track_sdk_load_delay_time_experiment");
        applyBooleanConfig(root, "ad_track_sdk_load_optimize_experiment");
        applyStringConfig(root, "ad_tracker_config");
        applyIntConfig(root, "ad_web_ua_update_frequency");
        applyIntConfig(root, "add_effect_feature");
        applyIntConfig(root, "add_marketplace_info_ab");
        applyBooleanConfig(root, "add_photo_mode_format");
        applyBooleanConfig(root, "agegate_sdk_lite_flag");
        applyIntConfig(root, "album_mob_setting_content_show_probe_gap");
        applyBooleanConfig(root, "all_use_spark");
        applyIntConfig(root, "allow_capture_during_publishing");
        applyIntConfig(root, "allow_lite");
        applyBooleanConfig(root, "allow_long_video");
        applyIntConfig(root, "allow_long_video_threshold");
        applyJsonStringConfig(root, "allowed_vboost_scene_ul");
        applyIntConfig(root, "anr_aggregation_exp");
        applyIntConfig(root, "anr_delay_second");
        applyBooleanConfig(root, "anr_dispatch_kitkat_enable");
        applyBooleanConfig(root, "anr_dispatch_remove_bomb_twice_enable");
        applyIntConfig(root, "anr_opt_exp");
        applyIntConfig(root, "anr_opt_switcher");
        applyIntConfig(root, "anr_query_interval_second");
        applyJsonStringConfig(root, "aot_retry_config_ul");
        applyIntConfig(root, "app_connect_timeout");
        applyJsonStringConfig(root, "app_store_score");
        applyStringConfig(root, "applog_black_names");
        applyIntConfig(root, "applog_degrade");
        applyIntConfig(root, "applog_lifecycle_fix_exp");
        applyBooleanConfig(root, "applog_login_status_experiment");
        applyIntConfig(root, "audio_filter_stack_size");
        applyJsonStringConfig(root, "auto_retry_follow_request_config");
        // String-array keys need a val that decodes to String[]. Anything else fails inside Gson
        // and is logged with the key, and the array stored earlier is kept.
        applyStringArrayConfig(root, "aweme_appinfo_safehost_fields");
        applyBooleanConfig(root, "backup_did_aabb_exp");
        applyIntConfig(root, "badger_impl_opt");
        applyBooleanConfig(root, "bd_uploader_dispatch");
        applyIntConfig(root, "big_bitmap_monitor_exp");
        applyIntConfig(root, "bitrate_of_recode_threshold");
        // Double, float and long keys are written to ABTestLocalStore's cache and storage
        // separately, not through put as the int, boolean and string keys are.
        applyDoubleConfig(root, "bitrate_switch_threshold");
        applyBooleanConfig(root, "boot_finish_all_user_task_opt");
        applyIntConfig(root, "boot_finish_headless_lynx");
        applyBooleanConfig(root, "boot_finish_im");
        applyIntConfig(root, "boot_finish_phase_1");
        applyJsonStringConfig(root, "branded_content_tool_schema");
        applyBooleanConfig(root, "brightness_one_time_expense");
        applyIntConfig(root, "brightness_only_normal_device");
        applyBooleanConfig(root, "brightness_switcher");
        // Among the keys written to cache and storage separately, only long keys also refresh an
        // ABKeyCache map; applyDoubleConfig and applyFloatConfig touch no ABKeyCache map.
        applyLongConfig(root, "brightness_task_interval");
        applyJsonStringConfig(root, "bullet_image_preload_configs");
        applyJsonStringConfig(root, "bytebench_image_resolution_config");
        applyIntConfig(root, "cache_ad_start_pos");
        applyBooleanConfig(root, "cache_clean_enable");
        applyIntConfig(root, "cache_language_buffer");
        applyIntConfig(root, "camera_aab_downloading_strategy");
        applyIntConfig(root, "camera_entrance_in_detail");
        applyIntConfig(root, "camera_retry_count");
        applyIntConfig(root, "camerakit_anti_shake");
        applyIntConfig(root, "camerakit_night_brightness_threshold");
        applyIntConfig(root, "camerakit_night_hawk");
        applyIntConfig(root, "cancel_discover_req");
        applyStringConfig(root, "cdn_cache_strategy");
        applyBooleanConfig(root, "cdn_cache_strategy_settings");
        applyIntConfig(root, "channel_selection_strategy");
        applyBooleanConfig(root, "check_remote_gecko_resource");
        applyIntConfig(root, "checksum_level");
        applyJsonStringConfig(root, "choose_phone_country_list");
        applyBooleanConfig(root, "clean_applog");
        applyIntConfig(root, "clear_fragment_state_all_activity");
        applyIntConfig(root, "clear_mode_type");
        applyBooleanConfig(root, "client_ai_df_exp");
        applyBooleanConfig(root, "client_portrait_center_switch");
        applyBooleanConfig(root, "client_uid_sync_server_uid");
        applyIntConfig(root, "close_message_logging");
        applyIntConfig(root, "close_vframe_upload");
        applyIntConfig(root, "comment_delay_login");
        applyIntConfig(root, "comment_list_v2");
        applyBooleanConfig(root, "comment_panel_preload_optimized");
        applyJsonStringConfig(root, "commerce_sercurity_center_config");
        applyIntConfig(root, "common_api_in_advance");
        applyIntConfig(root, "common_json_opt_exp_3430");
        applyIntConfig(root, "commonmonitor_df_exp");
        applyBooleanConfig(root, "compie_text_sticker_size_opt");
        applyIntConfig(root, "compile_video_size_index");
        applyIntConfig(root, "context_compat_common_pool_size");
        applyIntConfig(root, "context_compat_opt_exp");
        applyIntConfig(root, "context_compat_opt_rtl_switcher");
        applyBooleanConfig(root, "continue_play_enable_exp");
        applyIntConfig(root, "cookie_token_init_opt");
        applyStringConfig(root, "core_offline_event");
        applyIntConfig(root, "creation_album_launch_optimize");
        applyIntConfig(root, "creation_album_list_opt");
        applyIntConfig(root, "creation_album_query_opt");
        applyIntConfig(root, "creation_flow_disk_opt");
        applyIntConfig(root, "creation_flow_max_brightness");
        applyIntConfig(root, "creation_music_cut_opti");
        applyIntConfig(root, "creation_permission_onboarding");
        applyBooleanConfig(root, "creation_tcm_enable");
        // Float keys are read with getAsFloat, so a val such as 0.1 is stored as the nearest
        // float, not the exact decimal.
        applyFloatConfig(root, "creative_album_list_max_fling_velocity");
        applyIntConfig(root, "creative_album_new_ui_style");
        applyIntConfig(root, "creative_authkey_cache_opti");
        applyBooleanConfig(root, "creative_builtin_upload_duration_not_limit");
        applyBooleanConfig(root, "creative_bytevc1_df_downlod");
        applyBooleanConfig(root, "creative_clear_cache_publish_force");
        applyIntConfig(root, "creative_compile_max_fps");
        applyBooleanConfig(root, "creative_compile_skip_write_file");
        applyBooleanConfig(root, "creative_debug_for_photo_mode");
        applyBooleanConfig(root, "creative_edit_post_btn");
        applyIntConfig(root, "creative_effect_lru_cache_size");
        applyIntConfig(root, "creative_filter_ui_opt");
        applyIntConfig(root, "creative_fresco_cache_size");
        applyIntConfig(root, "creative_front_flash");
        applyIntConfig(root, "creative_front_flash_auto");
        applyBooleanConfig(root, "creative_layout_preload");
        applyIntConfig(root, "creative_music_recommend_music");
        applyIntConfig(root, "creative_music_sync_cancel_time");
        applyIntConfig(root, "creative_music_sync_delay_time");
        applyIntConfig(root, "creative_music_sync_enable_1");
        applyIntConfig(root, "creative_permission_audio");
        applyIntConfig(root, "creative_permission_type");
        applyIntConfig(root, "creative_pre_clear_cache_publish");
        applyIntConfig(root, "creative_pre_clear_cache_threshold");
        applyIntConfig(root, "creative_pre_synthetic_threshold");
        applyBooleanConfig(root, "creative_publish_schedule_opti");
        applyIntConfig(root, "creative_replace_music_mock");
        applyBooleanConfig(root, "creative_replace_music_recommend_music");
        applyIntConfig(root, "creative_save_device");
        applyIntConfig(root, "creative_single_record");
        applyBooleanConfig(root, "creative_skip_clip_page");
        applyBooleanConfig(root, "creative_support_gif_upload");
        applyIntConfig(root, "cronet_socket_timeout");
        applyIntConfig(root, "data_saver_container");
        applyIntConfig(root, "data_saver_frequency_server");
        applyIntConfig(root, "data_saver_guide_sheet_frequency");
        applyIntConfig(root, "data_saver_toast_trigger_mode");
        applyBooleanConfig(root, "data_saver_wifi_avoid");
        applyIntConfig(root, "deeplink_activity_opt_exp");
        applyIntConfig(root, "delay_auth_dialog_after_login");
        applyIntConfig(root, "dex2oat_background_trigger");
        applyIntConfig(root, "df_cronet_aab_experiment_ul5");
        applyBooleanConfig(root, "did_domain_aabb");
        applyBooleanConfig(root, "direct_share_view_opt_for_country");
        applyBooleanConfig(root, "disableVEALog");
        applyBooleanConfig(root, "disable_lite_edit_age_experiment");
        applyIntConfig(root, "disable_videocache_local_server");
        applyBooleanConfig(root, "disable_view_pager_preload_opt");
        applyBooleanConfig(root, "discover_inbox_profile_cache_first_async");
        applyBooleanConfig(root, "dm_bytearray");
        applyBooleanConfig(root, "dm_enable_pull_video_message_from_net");
        applyIntConfig(root, "dm_messages_guidance");
        applyIntConfig(root, "dm_messages_redesign");
        applyIntConfig(root, "dm_schedule");
        applyIntConfig(root, "dm_schedule_delay_millis");
        applyIntConfig(root, "dm_schedule_muf_count");
        applyIntConfig(root, "dm_schedule_not_use_dm_days");
        applyIntConfig(root, "download_df_ttplayer");
        applyBooleanConfig(root, "download_live_aab");
        applyIntConfig(root, "download_opt");
        applyJsonStringConfig(root, "dual_user_one_tap_login");
        applyIntConfig(root, "edit_fps_limited");
        applyIntConfig(root, "effect_anchor_opt");
        applyIntConfig(root, "effect_camera_flip");
        applyIntConfig(root, "effect_close_shortcut");
        applyIntConfig(root, "effect_data_process_optimization");
        applyIntConfig(root, "effect_panel_list_load_optimization");
        applyJsonStringConfig(root, "email_login_settings");
        applyIntConfig(root, "emphasize_nickname");
        applyBooleanConfig(root, "enableIMSdkMonitor");
        applyIntConfig(root, "enable_1080p_fast_import");
        applyIntConfig(root, "enable_4k_import");
        applyBooleanConfig(root, "enable_4k_import_benchmark");
        applyBooleanConfig(root, "enable_ad_show_fix");
        applyBooleanConfig(root, "enable_build_in_camera_multi_vdieo");
        applyBooleanConfig(root, "enable_cache_check_before_mdl_init");
        applyBooleanConfig(root, "enable_coldstart_upload_ab");
        applyBooleanConfig(root, "enable_deal_uploader_user_cancel");
        applyBooleanConfig(root, "enable_dmp_suggest");
        applyIntConfig(root, "enable_dynamic_rate");
        applyIntConfig(root, "enable_engine_inner_applog");
        applyBooleanConfig(root, "enable_feed_load_more_trigger_opt");
        applyBooleanConfig(root, "enable_feed_load_more_trigger_preload");
        applyBooleanConfig(root, "enable_foreground_publish");
        applyBooleanConfig(root, "enable_h264_hw_decoder");
        applyBooleanConfig(root, "enable_lite_omsdk");
        applyBooleanConfig(root, "enable_lite_record_mpeg4");
        applyBooleanConfig(root, "enable_mdl_init_delay");
        applyIntConfig(root, "enable_native_yv12_render");
        applyIntConfig(root, "enable_nearby_transfer");
        applyBooleanConfig(root, "enable_nearby_transfer_history");
        applyIntConfig(root, "enable_net_scheduler");
        applyIntConfig(root, "enable_normal_splash_ad_lite");
        applyIntConfig(root, "enable_p2p_stragety_control");
        applyIntConfig(root, "enable_photo_mode_consumption");
        applyBooleanConfig(root, "enable_photo_video_mix");
        applyStringConfig(root, "enable_picture_upload");
        applyIntConfig(root, "enable_player_alog");
        applyBooleanConfig(root, "enable_player_mob_restrain_when_scroll");
        applyBooleanConfig(root, "enable_preconnection");
        applyBooleanConfig(root, "enable_precreate_session_application");
        applyIntConfig(root, "enable_publish_fail_retry");
        applyBooleanConfig(root, "enable_recommend_card_following");
        applyBooleanConfig(root, "enable_recommend_card_profile");
        applyBooleanConfig(root, "enable_recommend_popup_inbox_profile");
        applyBooleanConfig(root, "enable_repost_comment");
        applyBooleanConfig(root, "enable_rich_ad_tracker");
        applyBooleanConfig(root, "enable_sdk_log");
        applyStringConfig(root, "enable_send_staging_adlog");
        applyIntConfig(root, "enable_set_playinfo_to_p2p");
        applyBooleanConfig(root, "enable_spark_df");
        applyBooleanConfig(root, "enable_spark_init_optimize_exp");
        applyBooleanConfig(root, "enable_splash_show_count_for_empty");
        applyBooleanConfig(root, "enable_splash_valid_time_check");
        applyJsonStringConfig(root, "enable_stack_leak_checker");
        applyBooleanConfig(root, "enable_synthetic_fps_set");
        applyBooleanConfig(root, "enable_token_manager_exp");
        applyBooleanConfig(root, "enable_topfeed_cali_req");
        applyBooleanConfig(root, "enable_tracker_sdk");
        applyBooleanConfig(root, "enable_ttk_play_strategy_center_exp");
        applyIntConfig(root, "enable_ttnet_loader");
        applyIntConfig(root, "enable_upload_all_tab");
        applyIntConfig(root, "enable_user_strategy_for_update");
        applyBooleanConfig(root, "enable_vboost_settings_ul");
        // The apply methods differ for a present key without a usable val. String, JSON-string and
        // string-array keys are set to null, while int, boolean, long, double and float keys are
        // removed from the store.
        applyBooleanConfig(root, "enable_video_play_quality_recorder");
        applyBooleanConfig(root, "enable_webview_monitor");
        applyIntConfig(root, "enable_ws_refactor");
        applyBooleanConfig(root, "encode_settings_with_video_duration_enable");
        applyJsonStringConfig(root, "engine_preload_config");
        applyIntConfig(root, "engine_preloader_concurrent_num");
        applyIntConfig(root, "engine_preloader_preload_strategy");
        applyIntConfig(root, "engine_preloader_queue_or_stack");
        applyIntConfig(root, "enter_profile_opt");
        applyIntConfig(root, "event_v2_enable_exp");
        applyJsonStringConfig(root, "event_with_portrait_config");
        applyJsonStringConfig(root, "exchange_info_config");
        applyIntConfig(root, "facebook_auth_priority");
        applyBooleanConfig(root, "fast_import_1080p_higher_benchmark_enable");
        applyIntConfig(root, "fast_import_1080p_higher_fps_limited");
        applyBooleanConfig(root, "fast_import_1080p_lower_benchmark_enable");
        applyIntConfig(root, "fast_import_1080p_lower_use_benchmark");
        applyBooleanConfig(root, "fast_import_720p_higher_benchmark_enable");
        applyIntConfig(root, "fast_import_720p_higher_fps_limited");
        applyIntConfig(root, "fast_import_fps_limit");
        applyStringConfig(root, "fast_import_resolution_limit");
        applyIntConfig(root, "feed_brightness_zoom_factor");
        applyIntConfig(root, "feed_cache_bit_rate");
        applyIntConfig(root, "feed_cache_consume_option");
        applyIntConfig(root, "feed_cache_consume_split_option");
        applyIntConfig(root, "feed_cache_enable_mdl_downloading");
        applyIntConfig(root, "feed_cache_enable_mdl_downloading_resume");
        applyIntConfig(root, "feed_cache_loadmore_level");
        applyIntConfig(root, "feed_cache_mdl_download_timeout");
        applyJsonStringConfig(root, "feed_cache_mock_settings");
        applyIntConfig(root, "feed_cache_num_adjust_of_use");
        applyIntConfig(root, "feed_cache_num_of_ads_save");
        applyIntConfig(root, "feed_cache_num_of_cold_boot_use");
        applyIntConfig(root, "feed_cache_num_of_mdl_save");
        applyIntConfig(root, "feed_cache_num_of_mp4_save");
        applyIntConfig(root, "feed_cache_scene_loadmore");
        applyIntConfig(root, "feed_cache_split_first_length");
        applyIntConfig(root, "feed_cache_split_second_length");
        applyIntConfig(root, "feed_cache_timeout_duration");
        applyIntConfig(root, "feed_cache_timeout_option");
        applyBooleanConfig(root, "feed_cache_ultra_lite_foreground");
        applyIntConfig(root, "feed_cache_ultra_lite_mdl_copy");
        applyIntConfig(root, "feed_cache_ultra_lite_mp4_reuse");
        applyIntConfig(root, "feed_cache_ultra_lite_version");
        applyIntConfig(root, "feed_cache_usage_count");
        applyIntConfig(root, "feed_cache_v2_foreground_delay_time");
        applyIntConfig(root, "feed_cache_waste_fix");
        applyBooleanConfig(root, "feed_cookie_cache_opt");
        applyJsonStringConfig(root, "feed_cover_cache");
        applyIntConfig(root, "feed_event_post_delay_interval");
        applyIntConfig(root, "feed_follow_path_switch");
        applyIntConfig(root, "feed_fyp_path_switch");
        applyIntConfig(root, "feed_live_card_strategy");
        applyIntConfig(root, "feed_load_more_count_trigger_opt");
        applyJsonStringConfig(root, "feed_load_more_scroll_opt");
        applyIntConfig(root, "feed_long_press_options_layout_opt");
        applyStringArrayConfig(root, "feed_long_press_options_order");
        applyIntConfig(root, "feed_min_brightness");
        applyIntConfig(root, "feed_mini_screen_opt");
        applyIntConfig(root, "feed_opt_context");
        applyIntConfig(root, "feed_opt_fps_phrase_1");
        applyBooleanConfig(root, "feed_pre_load_more_ui_opt");
        applyIntConfig(root, "feed_preload_count_exp");
        applyIntConfig(root, "feed_preload_request_delay_opt");
        applyIntConfig(root, "feed_rec_params_upload_cpu_info_exp");
        applyIntConfig(root, "feed_rec_params_upload_item_size");
        applyIntConfig(root, "feed_recommend_params_upload_3440");
        applyIntConfig(root, "feed_request_priority_exp");
        applyBooleanConfig(root, "feed_request_state_opt_2024");
        applyIntConfig(root, "feed_retry_avoid_nonetwork");
        applyIntConfig(root, "feed_retry_interceptor");
        applyBooleanConfig(root, "feed_show_loading_progress");
        applyBooleanConfig(root, "feed_show_loading_random_speed");
        applyIntConfig(root, "feed_socket_timeout");
        applyIntConfig(root, "feed_ui_optimize_lines");
        applyIntConfig(root, "feed_vertical_slide");
        applyIntConfig(root, "feed_view_pager_opt_exp");
        applyJsonStringConfig(root, "feedback_conf");
        applyBooleanConfig(root, "feedback_record_enable");
        applyIntConfig(root, "fetch_ads_max_interval");
        applyIntConfig(root, "find_friends");
        applyIntConfig(root, "first_install_time");
        applyBooleanConfig(root, "first_launch_login_show_route_opt");
        applyBooleanConfig(root, "fix_ava_login");
        applyIntConfig(root, "fix_avatar_preload_crash");
        applyIntConfig(root, "fix_bad_notification");
        applyBooleanConfig(root, "fix_cookie_manager_lancet");
        applyBooleanConfig(root, "fix_email_age_gate");
        applyIntConfig(root, "fix_fresco_memory");
        applyIntConfig(root, "fix_looper_prepare_for_network_observer");
        applyBooleanConfig(root, "fix_overly_sensitive_touch_gestures");
        applyIntConfig(root, "fix_video_desc_limit_for_ad");
        applyIntConfig(root, "fix_video_desc_view_limit");
        applyJsonStringConfig(root, "flexible_update_strategy");
        applyIntConfig(root, "follow_api_governance");
        applyIntConfig(root, "follow_mob_governance_round2");
        applyIntConfig(root, "font_replace_v3010");
        applyBooleanConfig(root, "forbid_local_watermark");
        applyIntConfig(root, "force_first_video_soft_decode");
        applyBooleanConfig(root, "fps_config_update_fix");
        applyIntConfig(root, "fps_tracer_fix_exp");
        applyIntConfig(root, "fresco_biz_type_settings");
        applyStringArrayConfig(root, "fresco_cache_key_use_path_white_list");
        applyIntConfig(root, "fresco_get_data_source_opt_2");
        applyIntConfig(root, "fresco_image_optimize_mode");
        applyIntConfig(root, "fresco_opt_exp");
        applyBooleanConfig(root, "friend_tab_red_dot_with_polling");
        applyIntConfig(root, "friends_check_muf_count");
        applyBooleanConfig(root, "friends_redot_enable");
        applyBooleanConfig(root, "friends_tab_enable");
        applyIntConfig(root, "friends_tab_feed_played_items_record_expire_time_seconds");
        applyIntConfig(root, "friends_tab_preload_ttl_setting_seconds");
        applyIntConfig(root, "friends_tab_red_dot_polling_interval_seconds");
        applyIntConfig(root, "friends_tab_report_played_items_count_limit");
        applyIntConfig(root, "fyp_auto_scroll");
        applyIntConfig(root, "fyp_auto_scroll_not_support_ad");
        applyIntConfig(root, "fyp_follow_type");
        applyStringArrayConfig(root, "gecko_downgrade_channels");
        applyJsonStringConfig(root, "gecko_download_resume");
        applyJsonStringConfig(root, "general_quick_preload_config");
        applyJsonStringConfig(root, "gradient_punish_warning");
        applyIntConfig(root, "gson_opt_exp");
        applyIntConfig(root, "hashtag_open_search");
        applyIntConfig(root, "headless_lynxview");
        applyFloatConfig(root, "headless_ready_event_sample");
        applyJsonStringConfig(root, "helios_settings");
        applyIntConfig(root, "hide_ui_when_dragging_exp");
        applyIntConfig(root, "horae_ability_type");
        applyIntConfig(root, "hwdec_list_read_opt");
        applyIntConfig(root, "idempotent_split");
        applyIntConfig(root, "idempotent_split_retry_count");
        applyIntConfig(root, "identify_marketplace_ab");
        applyJsonStringConfig(root, "im_contact_update_freq");
        applyIntConfig(root, "im_pre_connect_delay");
        applyJsonStringConfig(root, "image_scale_config");
        applyJsonStringConfig(root, "image_scale_url_list");
        applyIntConfig(root, "immersion_bar_opt");
        applyJsonStringConfig(root, "in_app_push_pull_delay_time");
        applyIntConfig(root, "in_camera2_black_list");
        applyIntConfig(root, "inapp_update_switch_strategy");
        applyJsonStringConfig(root, "inapp_upgrade_config");
        applyBooleanConfig(root, "inbox_click_timeout_feedback");
        applyIntConfig(root, "inbox_notice_recommendation_cold_start_freq_ctrl");
        applyIntConfig(root, "inbox_notice_recommendation_v2_group");
        applyIntConfig(root, "inbox_rec_notice_lite_follower_count_limit");
        applyIntConfig(root, "inbox_rec_notice_lite_friends_count_limit");
        applyIntConfig(root, "inbox_refined_preload");
        applyJsonStringConfig(root, "inner_push_limit_settings");
        applyBooleanConfig(root, "install_referrer_switcher");
        applyJsonStringConfig(root, "intent_scheme_intercept_config");
        applyJsonStringConfig(root, "ipc_net_opt");
        applyJsonStringConfig(root, "ipc_opt");
        applyBooleanConfig(root, "ipc_opt_result");
        applyIntConfig(root, "is_engine_preloader_force_use_okhttp");
        applyBooleanConfig(root, "is_record_last_network_speed_enabled");
        applyJsonStringConfig(root, "jank_data_manager_setting");
        applyIntConfig(root, "jato_enable_feature");
        applyBooleanConfig(root, "jato_hwlayer_opt");
        applyBooleanConfig(root, "jato_progress_bar_opt");
        applyBooleanConfig(root, "jump_to_network_setting");
        applyIntConfig(root, "keva_repo_load_opt");
        applyIntConfig(root, "keva_repo_load_opt_phrase_two");
        applyIntConfig(root, "language_error_fix");
        applyStringConfig(root, "launching_glprio_command");
        applyBooleanConfig(root, "libra_publish_test_ul");
        applyBooleanConfig(root, "like_with_follow_experiment");
        applyIntConfig(root, "lite_api_comment_list_enable");
        applyIntConfig(root, "lite_api_comment_reply_list_enable");
        applyBooleanConfig(root, "lite_api_follower_list_enable");
        applyBooleanConfig(root, "lite_api_following_list_enable");
        applyIntConfig(root, "lite_auto_volume");
        applyIntConfig(root, "lite_camera_promotion_create_video");
        applyStringArrayConfig(root, "lite_close_native_prefetch_list");
        applyStringConfig(root, "lite_creative_upload_config");
        applyStringConfig(root, "lite_dm_introduce_url");
        applyBooleanConfig(root, "lite_editor_resolution_opt");
        applyIntConfig(root, "lite_emoji_lynx_compat");
        applyStringArrayConfig(root, "lite_emoji_lynx_page");
        applyStringArrayConfig(root, "lite_enable_code_cache");
        applyBooleanConfig(root, "lite_enable_publish_high_resolution_opt");
        applyBooleanConfig(root, "lite_enable_restricted_mode");
        applyBooleanConfig(root, "lite_enable_special_plus");
        applyIntConfig(root, "lite_end_populate_delay_time");
        applyBooleanConfig(root, "lite_fb_upload");
        applyJsonStringConfig(root, "lite_feed_cache_commerce_config");
        applyIntConfig(root, "lite_fix_collect_callbacks_anr");
        applyJsonStringConfig(root, "lite_gecko_config");
        applyBooleanConfig(root, "lite_global_create_view_async");
        applyBooleanConfig(root, "lite_hw_decode_force");
        applyStringConfig(root, "lite_hw_decode_resolution");
        applyStringConfig(root, "lite_login_channels");
        applyStringConfig(root, "lite_login_highlight_channels");
        applyStringArrayConfig(root, "lite_lynx_page_cache");
        applyStringConfig(root, "lite_lynx_schema_cdn");
        applyJsonStringConfig(root, "lite_new_aweme_type");
        applyBooleanConfig(root, "lite_notice_api_enable");
        applyJsonStringConfig(root, "lite_offline_mode_config");
        applyJsonStringConfig(root, "lite_privacy_schema_settings");
        applyJsonStringConfig(root, "lite_profile_schema_settings");
        applyIntConfig(root, "lite_public_items_list_refactor");
        // None of these calls look at ConfigItem. The parser is fixed by the method named on each
        // line, so changing how a listed key is parsed means changing its call here, unless the
        // registry loop below applies it again.
        applyBooleanConfig(root, "lite_publish_hevc_use_high_resolution");
        applyBooleanConfig(root, "lite_publish_use_hevc");
        applyIntConfig(root, "lite_queuedwork_opt");
        applyIntConfig(root, "lite_queuedwork_sleep");
        applyJsonStringConfig(root, "lite_rec_user_local_opt_config");
        applyIntConfig(root, "lite_rec_user_local_optimize");
        applyIntConfig(root, "lite_remove_tnc");
        applyIntConfig(root, "lite_search_inflow_rs");
        applyIntConfig(root, "lite_search_ssr");
        applyIntConfig(root, "lite_search_ssr_request_count");
        applyBooleanConfig(root, "lite_share_built_in_template_v3");
        applyIntConfig(root, "lite_share_contacts_sort");
        applyJsonStringConfig(root, "lite_special_plus_conf");
        applyBooleanConfig(root, "lite_studio_quick_promo_plus");
        applyIntConfig(root, "lite_texture_view_opt");
        applyIntConfig(root, "lite_tools_pre_upload");
        applyIntConfig(root, "lite_try_common_lock_opt");
        applyIntConfig(root, "lite_upload_fps_limited");
        applyIntConfig(root, "lite_user_detail_other_default_refactoring");
        applyIntConfig(root, "lite_ws_log_report");
        applyBooleanConfig(root, "live_performance_opt");
        applyBooleanConfig(root, "load_build_in_res_improve");
        applyJsonStringConfig(root, "local_push_setting");
        applyIntConfig(root, "local_shunt_experiment");
        applyIntConfig(root, "local_skip_select_birate");
        applyIntConfig(root, "localserver_file_extend_size");
        applyStringConfig(root, "localtest_effect_inhouse_property");
        applyJsonStringConfig(root, "lock_opt");
        applyBooleanConfig(root, "login_Container");
        applyBooleanConfig(root, "login_channel_dynamic_settings");
        applyIntConfig(root, "login_highlight");
        applyIntConfig(root, "long_press_share");
        applyBooleanConfig(root, "long_video_permitted");
        applyLongConfig(root, "long_video_threshold");
        applyJsonStringConfig(root, "low_image_resolution_list");
        applyBooleanConfig(root, "lynx_language_opt");
        applyStringArrayConfig(root, "lynx_ng_or_no_diff_page");
        applyBooleanConfig(root, "lynx_prefetch_enable");
        applyIntConfig(root, "lynx_shared_object_opt_v3");
        applyIntConfig(root, "lynx_sticker_delay_setting");
        applyFloatConfig(root, "main_activity_recycled_ab_tt_lite");
        applyStringConfig(root, "main_app_id");
        applyIntConfig(root, "main_associated_thread_priority");
        applyIntConfig(root, "main_thread_priority_opt");
        applyBooleanConfig(root, "market_place_comment_enable");
        applyIntConfig(root, "memory_leak_fix_aggregation");
        applyStringArrayConfig(root, "miui_activity_allow_list");
        applyJsonStringConfig(root, "ml_scene_report_config");
        applyIntConfig(root, "monitor_current");
        applyIntConfig(root, "monitor_switcher");
        applyIntConfig(root, "mtk_hardware_decode_opt_choose_device_limit");
        applyIntConfig(root, "mtk_hardware_decode_opt_height_limit");
        applyJsonStringConfig(root, "mtk_power_vr_optimizer");
        applyJsonStringConfig(root, "multidimensional_bitrate_curve_config_additional");
        applyJsonStringConfig(root, "multidimensional_bitrate_curve_config_global");
        applyBooleanConfig(root, "multidimensional_bitrate_curve_switch");
        applyJsonStringConfig(root, "multidimensional_bitrate_filter_config_additional");
        applyJsonStringConfig(root, "multidimensional_bitrate_filter_config_global");
        applyBooleanConfig(root, "multidimensional_bitrate_filter_switch");
        applyJsonStringConfig(root, "multidimensional_bitrate_priority_config");
        applyBooleanConfig(root, "multidimensional_dynamic_socket_timeout_switch");
        applyJsonStringConfig(root, "multidimensional_preload_task_config_global");
        applyBooleanConfig(root, "multidimensional_preload_task_switch");
        applyJsonStringConfig(root, "multidimensional_socket_timeout_config_global");
        applyBooleanConfig(root, "music_cover_new_default");
        applyIntConfig(root, "music_cover_new_placeholder_2");
        applyIntConfig(root, "music_cover_opt");
        applyIntConfig(root, "music_detail_pre_download");
        applyIntConfig(root, "music_exp_optimize");
        applyIntConfig(root, "music_path_switch");
        applyIntConfig(root, "music_title_opt");
        applyIntConfig(root, "muted_video_creator_ui");
        applyIntConfig(root, "muted_video_viewer_ui");
        applyIntConfig(root, "nearby_transfer_available_space_in_mb");
        applyBooleanConfig(root, "need_show_wallpaper_setting_entrance");
        applyBooleanConfig(root, "need_use_aweme_cache");
        applyJsonStringConfig(root, "net_common_time_out_ul");
        applyIntConfig(root, "network_init_opt_v5");
        applyIntConfig(root, "network_thread_pool_opt");
        applyIntConfig(root, "new_user_4_exp");
        applyBooleanConfig(root, "new_user_enable_dm");
        applyIntConfig(root, "new_video_desc_use_hwlayer");
        applyIntConfig(root, "new_video_desc_view");
        applyBooleanConfig(root, "no_network_auto_refresh_ul2");
        applyIntConfig(root, "no_network_check_config_ul");
        applyIntConfig(root, "none_ssa_br_dm_flip_round2");
        applyBooleanConfig(root, "offline_session_lancet_switch");
        applyJsonStringConfig(root, "often_watch_pages_exp");
        applyBooleanConfig(root, "omsdk_init_task_type_is_main");
        applyIntConfig(root, "open_brightness_adjust");
        applyLongConfig(root, "open_dex_thresholder_ul");
        applyBooleanConfig(root, "open_perimission_page_strategy");
        applyBooleanConfig(root, "open_ulthar_tracker_v2");
        applyIntConfig(root, "opt_textview_measure");
        applyIntConfig(root, "p2p_stragety_expired_time");
        applyIntConfig(root, "p2p_stragety_max_buffering_time");
        applyIntConfig(root, "p2p_stragety_max_leave_wait_time");
        applyIntConfig(root, "p2p_stragety_min_play_num");
        applyLongConfig(root, "page_selected_idle_delay_time_exp");
        applyStringConfig(root, "passport_api_monitoring_filter");
        applyIntConfig(root, "performance_aggregation_2_exp");
        applyBooleanConfig(root, "photo_mode_auto_play_image");
        applyDoubleConfig(root, "photo_mode_default_crop_full_screen_tolerance");
        applyIntConfig(root, "photo_mode_diskcache_max_size");
        applyIntConfig(root, "photo_mode_diskcache_opt");
        applyJsonStringConfig(root, "photo_mode_preview_size");
        applyIntConfig(root, "photo_mode_publish_content_max_limit_count");
        applyJsonStringConfig(root, "photo_mode_save_local_size");
        applyJsonStringConfig(root, "photo_mode_synthetic_size");
        applyIntConfig(root, "photo_mode_view_pager_scroll_opt");
        applyIntConfig(root, "photo_upload_size_config");
        applyIntConfig(root, "player_ab_backup_dns_type");
        applyIntConfig(root, "player_ab_main_dns_type");
        applyJsonStringConfig(root, "player_buffer_config_data");
        applyIntConfig(root, "player_cache_max_size_ul_v2");
        applyIntConfig(root, "player_cold_start_prerender");
        applyIntConfig(root, "player_dash_403_fallback");
        applyIntConfig(root, "player_dash_audio_time_range");
        applyIntConfig(root, "player_dash_range_mode");
        applyIntConfig(root, "player_dash_video_time_range");
        applyIntConfig(root, "player_data_module_plan_choose_exp_20220228");
        applyJsonStringConfig(root, "player_detail_video_preload_opt");
        applyJsonStringConfig(root, "player_dynamic_option_config");
        applyBooleanConfig(root, "player_dynamic_option_read_prompt");
        applyBooleanConfig(root, "player_dynamic_option_read_string_fix");
        applyIntConfig(root, "player_enable_buffer_config");
        applyIntConfig(root, "player_enable_debug_log");
        applyIntConfig(root, "player_enable_hw_dec_fix_list_decode");
        applyBooleanConfig(root, "player_enable_mdl2_exp");
        applyBooleanConfig(root, "player_enable_media_net_exp");
        applyBooleanConfig(root, "player_enable_pcdn_exp");
        applyIntConfig(root, "player_enable_reuse_mtk_hw_workaround");
        applyIntConfig(root, "player_enable_volume_balance");
        applyStringConfig(root, "player_exo_opt_params");
        applyIntConfig(root, "player_global_force_soft_decode");
        applyIntConfig(root, "player_kit_init_opt");
        applyIntConfig(root, "player_mdl_seek_reopen");
        applyIntConfig(root, "player_medialoader_enable_dns_parallel");
        applyIntConfig(root, "player_medialoader_enable_dns_refresh");
        applyIntConfig(root, "player_medialoader_enable_file_extend_buffer");
        applyIntConfig(root, "player_medialoader_enable_preconnect");
        applyIntConfig(root, "player_medialoader_enable_tls_session_reuse");
        applyStringConfig(root, "player_medialoader_google_dns_host");
        applyStringConfig(root, "player_medialoader_own_dns_host");
        applyIntConfig(root, "player_medialoader_preconnect_num");
        applyIntConfig(root, "player_medialoader_tls_version");
        applyBooleanConfig(root, "player_mob_enable_stop_info_exp");
        applyBooleanConfig(root, "player_mtk_bytevc1_block_list_remove_6765_exp");
        applyIntConfig(root, "player_net_buffering_threshold_exp");
        applyBooleanConfig(root, "player_network_speed_persist_opt_enable");
        applyIntConfig(root, "player_option_cache");
        applyBooleanConfig(root, "player_page_change_resume_exp");
        applyIntConfig(root, "player_plan_choose_exp_20220228");
        applyIntConfig(root, "player_play_start_time_storge_opt");
        applyJsonStringConfig(root, "player_preload_light_weight_config_exp");
        applyJsonStringConfig(root, "player_preload_threshold_exp");
        applyIntConfig(root, "player_preload_v3");
        applyIntConfig(root, "player_prerender_buffer_trigger_enable");
        applyIntConfig(root, "player_prerender_buffered_percent");
        applyIntConfig(root, "player_prerender_check_cache_size");
        applyIntConfig(root, "player_prerender_cover_need");
        applyIntConfig(root, "player_prerender_download_done_check_enable");
        applyIntConfig(root, "player_prerender_enable");
        applyIntConfig(root, "player_prerender_enable_exp");
        applyIntConfig(root, "player_prerender_first_frame_check_enable");
        applyIntConfig(root, "player_prerender_need_check_cache");
        applyIntConfig(root, "player_prerender_need_scroll_check_cache");
        applyBooleanConfig(root, "player_prerender_surface_slow_set_fix");
        applyIntConfig(root, "player_reset_when_stop");
        applyIntConfig(root, "player_reuse_engine");
        applyIntConfig(root, "player_schedule_on_render");
        applyIntConfig(root, "player_scroll_prerender_enable");
        applyIntConfig(root, "player_sdk_loading_opt_foreground");
        applyBooleanConfig(root, "player_singleton");
        applyIntConfig(root, "player_skip_find_stream_info");
        applyIntConfig(root, "player_software_decode_block_opt_enable_exp");
        applyIntConfig(root, "player_speed_algo_exp");
        applyBooleanConfig(root, "player_sr_ignore_resolution_limit");
        applyIntConfig(root, "player_sr_max_height");
        applyIntConfig(root, "player_sr_max_width");
        applyBooleanConfig(root, "player_start_play_water_block_enable");
        applyBooleanConfig(root, "player_start_play_water_block_onleave_enable");
        applyJsonStringConfig(root, "player_startup_preload_config_exp");
        applyJsonStringConfig(root, "player_startup_preload_play_order_exp");
        applyIntConfig(root, "player_super_resolution_algorithm_type");
        applyIntConfig(root, "player_tls_earlydata_enable");
        applyJsonStringConfig(root, "player_type_v2");
        applyJsonStringConfig(root, "player_unified_ab_config");
        applyIntConfig(root, "player_use_codecpool");
        applyIntConfig(root, "player_use_native_render_soft_decode");
        applyBooleanConfig(root, "player_use_video_texture_renderer");
        applyBooleanConfig(root, "player_use_video_texture_renderer_reverse");
        applyIntConfig(root, "player_v3_mtk_bytevc1_reuse_enable");
        applyIntConfig(root, "player_v3_mtk_pool_core_size");
        applyIntConfig(root, "player_v3_mtk_pool_max_size");
        applyIntConfig(root, "player_v3_mtk_session_pool_size");
        applyIntConfig(root, "player_v3_mtk_session_reuse_enable");
        applyIntConfig(root, "player_v3_pool_core_size");
        applyIntConfig(root, "player_v3_pool_max_size");
        applyIntConfig(root, "player_v3_session_pool_size");
        // Each apply method wraps its whole body in a try that catches Throwable. A malformed
        // entry is reported inside that call, and the list continues with the next line.
        applyIntConfig(root, "player_v3_session_reuse_codec_type_enable");
        applyIntConfig(root, "player_v3_session_reuse_enable");
        applyIntConfig(root, "player_v3_single_reuse_h264_enable");
        applyIntConfig(root, "player_v3_up_force_enable");
        applyIntConfig(root, "player_v3_up_mtk_enable");
        applyJsonStringConfig(root, "player_volume_balance_data");
        applyFloatConfig(root, "player_volume_loud_unity_exp");
        applyJsonStringConfig(root, "playtime_ml");
        applyJsonStringConfig(root, "popup_block_list");
        applyFloatConfig(root, "post_request_monitor");
        applyIntConfig(root, "pps_local_push_v3");
        applyJsonStringConfig(root, "praise_settings");
        applyJsonStringConfig(root, "preinstall_settings_ul");
        applyJsonStringConfig(root, "preload_jsb_for_build_in_schema");
        applyIntConfig(root, "preloader_type");
        applyIntConfig(root, "prerender_play_progress_enable_exp");
        applyJsonStringConfig(root, "prerender_play_progress_list_exp");
        applyBooleanConfig(root, "prevent_push_topview");
        applyStringConfig(root, "prioritize_login_channels");
        applyBooleanConfig(root, "prioritize_login_new_strategy");
        applyStringConfig(root, "priority_region");
        applyJsonStringConfig(root, "profile_ad_client");
        applyIntConfig(root, "profile_ad_experiment");
        applyIntConfig(root, "profile_add_message_button");
        applyIntConfig(root, "profile_more_user_icon_change");
        applyIntConfig(root, "profile_new_followers_notice");
        applyIntConfig(root, "profile_rec_user_auth");
        applyJsonStringConfig(root, "profile_recommend_card_config");
        applyJsonStringConfig(root, "profile_viewers");
        applyJsonStringConfig(root, "profile_views_config");
        applyJsonStringConfig(root, "promote_config");
        applyIntConfig(root, "promote_creation_next_lite");
        applyStringConfig(root, "promote_entrance_click_url_lite");
        applyJsonStringConfig(root, "promote_entrance_schema_lite");
        applyJsonStringConfig(root, "promote_entrance_schema_pia_lite");
        applyJsonStringConfig(root, "promote_entrance_use_pia_lite");
        applyBooleanConfig(root, "publish_auto_retry_after_failure");
        applyLongConfig(root, "publish_debug_delay_ms");
        applyIntConfig(root, "publish_debug_mock_failed_randomly");
        applyBooleanConfig(root, "publish_debug_mock_save2camera_failed");
        applyBooleanConfig(root, "publish_disable_clear_recover_info");
        applyIntConfig(root, "publish_failed_panel_auto_dismiss");
        applyBooleanConfig(root, "publish_failed_panel_expand_click_area");
        applyIntConfig(root, "publish_increment_retry_count");
        applyIntConfig(root, "publish_jump_to_fyp");
        applyIntConfig(root, "publish_log_max_length");
        applyIntConfig(root, "publish_play_with_local_file");
        applyIntConfig(root, "publish_privacy_account_confirm");
        applyBooleanConfig(root, "publish_retry_reuse_last_success");
        applyIntConfig(root, "publish_retry_timeout");
        applyBooleanConfig(root, "publish_retry_timing_increase");
        applyIntConfig(root, "publish_upload_retry_count");
        applyIntConfig(root, "push_anr_opt_exp");
        applyIntConfig(root, "push_notify_status_upload_opt");
        applyIntConfig(root, "push_permission_guide");
        applyIntConfig(root, "push_permission_guide_close_period");
        applyIntConfig(root, "push_permission_guide_frequency");
        applyIntConfig(root, "push_permission_guide_new_user_period");
        applyIntConfig(root, "push_permission_guide_period");
        applyIntConfig(root, "push_status_check");
        applyIntConfig(root, "push_status_upload_scheduling");
        applyIntConfig(root, "push_status_upload_scheduling_interval_hour");
        applyBooleanConfig(root, "qr_code_enable");
        applyLongConfig(root, "qr_code_expired_time_seconds");
        applyLongConfig(root, "qr_code_fetch_time_seconds");
        applyStringConfig(root, "rec_big_card_bgm");
        applyStringConfig(root, "rec_big_card_bgm_backup");
        applyIntConfig(root, "rec_user_big_card");
        applyIntConfig(root, "rec_user_big_card_min_cover_count");
        applyBooleanConfig(root, "recommend_mob_exp");
        applyIntConfig(root, "record_camera_type");
        applyIntConfig(root, "record_hardware_profile");
        applyIntConfig(root, "record_open_high_profile");
        applyBooleanConfig(root, "record_render_last_used_beauty");
        applyStringConfig(root, "record_settings");
        applyJsonStringConfig(root, "recover_account_h5_settings");
        applyIntConfig(root, "reduce_ab_storage_priority_1");
        applyBooleanConfig(root, "reduce_mask_opacity");
        applyIntConfig(root, "relation_auth_type");
        applyBooleanConfig(root, "remove_first_launch_login_panel");
        applyBooleanConfig(root, "remove_recover_info");
        applyIntConfig(root, "render_thread_opt");
        applyBooleanConfig(root, "replace_music_entrance_localtest");
        applyIntConfig(root, "repost_round_one_group");
        applyIntConfig(root, "request_user_feature_strategy");
        applyBooleanConfig(root, "res_loader_in_io");
        applyBooleanConfig(root, "resolve_method_fix_settings");
        applyFloatConfig(root, "resource_loader_sample");
        applyIntConfig(root, "restore_view_pager_preload_delay_time");
        applyBooleanConfig(root, "retry_publish_not_switch_follow");
        applyBooleanConfig(root, "reverse_share_button_flip");
        applyBooleanConfig(root, "rigger_anim_hw_layer_enabled");
        applyBooleanConfig(root, "rigger_anim_hw_layer_with_alpha");
        applyIntConfig(root, "rigger_anim_type");
        applyBooleanConfig(root, "rigger_custom_anim");
        applyBooleanConfig(root, "rigger_enable_end_view_transition_on_remove_scene");
        applyBooleanConfig(root, "rigger_fix_do_operation");
        applyBooleanConfig(root, "rigger_fix_fragment_restore");
        applyBooleanConfig(root, "rigger_fix_lifecycle_destroy");
        applyBooleanConfig(root, "rigger_no_child_after_parent_destruction");
        applyIntConfig(root, "ring_buffer_size");
        applyJsonStringConfig(root, "roma_schema_group_lite");
        applyJsonStringConfig(root, "roma_schema_group_lite_exp");
        applyIntConfig(root, "router_init_ensure_fix");
        applyIntConfig(root, "sdk_init_opt");
        applyIntConfig(root, "search_detail");
        applyIntConfig(root, "search_detail_entrance_style");
        applyJsonStringConfig(root, "search_inflow_rs_config");
        applyIntConfig(root, "search_template_split");
        applyJsonStringConfig(root, "seclink_url_config_setting");
        applyJsonStringConfig(root, "send_analytics_event_data");
        applyBooleanConfig(root, "server_portrait_switch");
        applyBooleanConfig(root, "sessionless_ban_lite");
        applyIntConfig(root, "set_profile_name");
        applyIntConfig(root, "share_after_download_config");
        applyIntConfig(root, "share_button_flip");
        applyIntConfig(root, "share_height_init_opt");
        applyIntConfig(root, "share_text_activation");
        applyStringConfig(root, "share_text_activation_link");
        applyIntConfig(root, "share_video_download_cancelable_opt");
        applyIntConfig(root, "share_video_link_popup_style");
        applyLongConfig(root, "share_with_image_timeout_duration");
        applyIntConfig(root, "shoot_with_music_delay_download");
        applyBooleanConfig(root, "shoot_with_same_sound_in_detail");
        applyIntConfig(root, "show_share_window_after_publish");
        applyJsonStringConfig(root, "silent_share_list");
        applyIntConfig(root, "simkit_prerender_refactor_enable_exp");
        applyBooleanConfig(root, "simkit_strategy_refactor_exp");
        applyJsonStringConfig(root, "smart_data_track_config_v2");
        applyJsonStringConfig(root, "smart_feed_loadmore");
        applyJsonStringConfig(root, "smart_preload_strategy_v2");
        applyBooleanConfig(root, "social_ace_overall");
        applyIntConfig(root, "social_image_cache_strategy");
        applyIntConfig(root, "social_interactive_in_app_push");
        applyJsonStringConfig(root, "speed_ml");
        applyIntConfig(root, "speed_monitor_sink");
        applyIntConfig(root, "spilt_latch_timeout");
        applyIntConfig(root, "splash_ad_df_v2");
        applyIntConfig(root, "splash_ad_sp_opt");
        applyBooleanConfig(root, "splash_crash_protect");
        applyIntConfig(root, "splash_disappear_time");
        applyBooleanConfig(root, "splash_lock_opt");
        applyBooleanConfig(root, "splash_one_cold_start");
        applyJsonStringConfig(root, "splash_setting_json");
        applyBooleanConfig(root, "splash_support_video_engine");
        applyIntConfig(root, "splash_valid_time_check_setting");
        applyIntConfig(root, "start_record_player_opt_plan");
        applyIntConfig(root, "start_task_degrade");
        applyBooleanConfig(root, "stop_ttk_pbs_when_page_stop_exp");
        applyJsonStringConfig(root, "storage_clean");
        applyIntConfig(root, "studio_beauty_effect_composer_group");
        applyBooleanConfig(root, "studio_enable_categorized_info_stickers");
        applyIntConfig(root, "studio_publish_debug_mock_failed");
        applyBooleanConfig(root, "studio_publish_uploader_disable_ttnet");
        applyStringConfig(root, "supported_inner_push_types_array");
        applyJsonStringConfig(root, "survey_copy_writing_setting");
        applyJsonStringConfig(root, "survey_frequency_setting");
        applyIntConfig(root, "swahili_lang_exp");
        applyIntConfig(root, "switch_path_comment_list");
        applyIntConfig(root, "switch_path_relation_like_items");
        applyFloatConfig(root, "synthetic_video_bitrate");
        applyJsonStringConfig(root, "sys_emoji_config");
        applyIntConfig(root, "takeover_df_priority_lite");
        applyIntConfig(root, "takeover_task_opt");
        applyJsonStringConfig(root, "tcm_config");
        applyJsonStringConfig(root, "test_aweme_network_retry");
        applyIntConfig(root, "tiktok_one_login_v2");
        applyJsonStringConfig(root, "tiktok_ultra_lite_creative_tool_settings");
        applyIntConfig(root, "time_consuming_fun_opt");
        applyBooleanConfig(root, "tnc_default_domain_aabb");
        applyIntConfig(root, "tool_upload_sdk_max_speed_thres");
        applyBooleanConfig(root, "tools_disable_load_ve_for_launch");
        applyIntConfig(root, "tools_edit_sticker_ui_optimize");
        applyIntConfig(root, "tools_edit_text_sticker_ui_optimize");
        applyBooleanConfig(root, "tools_effect_panel_cache");
        applyIntConfig(root, "tools_enable_3mins");
        applyIntConfig(root, "tools_enable_quick_exp");
        applyBooleanConfig(root, "tools_ep_net_params_optimize");
        applyStringConfig(root, "tools_filter_panel_api");
        applyBooleanConfig(root, "tools_fix_record_tab_ui_width_err");
        applyBooleanConfig(root, "tools_intercept_gesture_when_use_gesture_prop");
        applyBooleanConfig(root, "tools_open_uploader_log");
        applyBooleanConfig(root, "tools_operate_sound_pool_background");
        applyBooleanConfig(root, "tools_opt_sticker_panel_show");
        applyBooleanConfig(root, "tools_opti_take_photo");
        applyBooleanConfig(root, "tools_photo_tab_support_prop_anchor");
        applyIntConfig(root, "tools_recommend_music_panel_use_disk_cache_opt");
        applyBooleanConfig(root, "tools_record_postpone_task");
        applyBooleanConfig(root, "tools_record_show_logic_first");
        applyBooleanConfig(root, "tools_release_media_player_background");
        applyBooleanConfig(root, "tools_shoot_register_opt");
        applyStringConfig(root, "tools_text_sticker_panel_api");
        applyBooleanConfig(root, "tools_use_min_duration_when_greenscreen_prop_and_music_exist_together");
        applyIntConfig(root, "top_anr_exp_2");
        applyIntConfig(root, "topfeed_ad_quota");
        applyLongConfig(root, "topfeed_cache_default_ttl");
        applyLongConfig(root, "topfeed_cali_req_latency_threshold");
        applyIntConfig(root, "topfeed_load_num");
        applyIntConfig(root, "topfeed_max_shown_times");
        applyBooleanConfig(root, "topfeed_open");
        // ABKeyCache is refreshed only by applyIntConfig, applyBooleanConfig and applyLongConfig.
        // A key listed here under another type updates the store alone, even when ABKeyCache
        // tracks it.
        applyLongConfig(root, "topfeed_show_interval");
        applyIntConfig(root, "topfeed_slot_size");
        applyBooleanConfig(root, "touch_point_request_without_page_ready");
        applyBooleanConfig(root, "touch_point_upload_frequency_setting");
        applyIntConfig(root, "traffic_path_degrade");
        applyJsonStringConfig(root, "tt_jit_code_cache_shrink_lite_v4");
        applyBooleanConfig(root, "tt_lite_live_play_traffic_monitor");
        applyBooleanConfig(root, "tt_lite_traffic_et_optimize");
        applyIntConfig(root, "tt_lite_traffic_et_performance");
        applyJsonStringConfig(root, "tt_one_login_sync_task_settings");
        applyStringConfig(root, "tt_regions");
        applyIntConfig(root, "tt_tools_uploader_backup_network_type");
        applyIntConfig(root, "tt_tools_uploader_main_network_type");
        applyIntConfig(root, "tt_uploader_response_time_out");
        applyIntConfig(root, "tt_upvote_experiment");
        applyBooleanConfig(root, "ttlite_publish_error_code_opt");
        applyJsonStringConfig(root, "ttnet_commerce_control");
        applyIntConfig(root, "ttplayer_plan_choose_exp");
        applyBooleanConfig(root, "ttul_consent_dialog_guard");
        applyJsonStringConfig(root, "ttvideoengine_module_config");
        applyIntConfig(root, "ttvideoengine_type_choose_exp");
        applyJsonStringConfig(root, "ug_request_warmup_controller");
        applyBooleanConfig(root, "ul_anr_dispatch_boost_v2");
        applyIntConfig(root, "ul_app_memory_loop_time");
        applyIntConfig(root, "ul_app_memory_protect");
        applyIntConfig(root, "ul_app_memory_trim_ratio");
        applyIntConfig(root, "ul_application_refactor");
        applyStringArrayConfig(root, "ul_async_binder_ignore_activity_settings");
        applyIntConfig(root, "ul_back_key_opt");
        applyIntConfig(root, "ul_back_key_opt_refresh");
        applyIntConfig(root, "ul_background_task_opt_1");
        applyIntConfig(root, "ul_background_task_opt_2");
        applyIntConfig(root, "ul_background_task_opt_4");
        applyIntConfig(root, "ul_banner_and_profile_page_preInflate");
        applyIntConfig(root, "ul_block_delegate_runnable_1");
        applyIntConfig(root, "ul_boot_finish_task_block_1");
        applyIntConfig(root, "ul_boot_time_consuming_opt");
        applyIntConfig(root, "ul_bullet_load_url_1");
        applyBooleanConfig(root, "ul_catch_stop_info_binder_exception");
        applyIntConfig(root, "ul_cold_boot_inflate_layouts");
        applyIntConfig(root, "ul_cold_boot_inflate_third_feed_delay");
        applyIntConfig(root, "ul_cold_boot_inflate_thread_count");
        applyIntConfig(root, "ul_cold_boot_inflate_thread_priority");
        applyIntConfig(root, "ul_cpu_gpu_boost_2");
        applyIntConfig(root, "ul_detail_activity_start_up_opt");
        applyIntConfig(root, "ul_disable_progress_anim_1");
        applyIntConfig(root, "ul_erase_opt_open");
        applyBooleanConfig(root, "ul_feed_cache_cover_remove");
        applyBooleanConfig(root, "ul_feed_cache_save_image");
        applyIntConfig(root, "ul_feed_cover_opt_exp");
        applyIntConfig(root, "ul_fix_out_of_bounds");
        applyIntConfig(root, "ul_fix_share_panel_preload");
        applyIntConfig(root, "ul_fresco_async_opt_1");
        applyJsonStringConfig(root, "ul_fresco_max_cache_size");
        applyIntConfig(root, "ul_fresco_max_disk_size_v2");
        applyIntConfig(root, "ul_get_memory_info_opt_1");
        applyBooleanConfig(root, "ul_gms_client_service_async_bind");
        applyIntConfig(root, "ul_go_into_background_gc");
        applyIntConfig(root, "ul_gson_opt_1");
        applyIntConfig(root, "ul_gunda_log_cut_1");
        applyJsonStringConfig(root, "ul_heap_gc_adjust_bootfinish");
        applyJsonStringConfig(root, "ul_heap_gc_adjust_settings");
        applyIntConfig(root, "ul_important_thread_boost_1");
        applyIntConfig(root, "ul_jato_block_gc_feature");
        applyBooleanConfig(root, "ul_jit_compile_method_crash_api31_fix_settings");
        applyBooleanConfig(root, "ul_lynx_view_load_dm_im_sdk");
        applyIntConfig(root, "ul_main_thread_slow_fun_2");
        applyIntConfig(root, "ul_native_direct_share_comment");
        applyBooleanConfig(root, "ul_native_thread_shrink_immediate");
        applyBooleanConfig(root, "ul_nougat_jit_compile_opt");
        applyIntConfig(root, "ul_offline_mode_exp");
        applyIntConfig(root, "ul_on_enqueue_opt_1");
        applyIntConfig(root, "ul_on_trim_memory_opt_2");
        applyIntConfig(root, "ul_paging_count_strategy");
        applyBooleanConfig(root, "ul_piper_data_2950");
        applyIntConfig(root, "ul_player_get_value_opt_1");
        applyIntConfig(root, "ul_player_init_config_keva_option");
        applyIntConfig(root, "ul_player_init_config_update_option");
        applyIntConfig(root, "ul_player_init_preload_so");
        applyIntConfig(root, "ul_player_init_task_option");
        applyIntConfig(root, "ul_player_play_run_time_1");
        applyIntConfig(root, "ul_preload_item_feed_1");
        applyBooleanConfig(root, "ul_redmi_typeface_fix_ab");
        applyIntConfig(root, "ul_remove_jank_data_manager_1");
        applyIntConfig(root, "ul_repeat_logic_opt_1");
        applyIntConfig(root, "ul_search_remove_page_entering_animation");
        applyIntConfig(root, "ul_uploader_conn_timeout");
        applyIntConfig(root, "ul_uploader_enable_event_log");
        applyIntConfig(root, "ul_uploader_maxfail_timeout");
        applyIntConfig(root, "ul_uploader_protect_timeout");
        applyIntConfig(root, "ul_uploader_rw_timeout");
        applyIntConfig(root, "ul_uploader_write_timeout");
        applyBooleanConfig(root, "ul_use_libra_setting");
        applyIntConfig(root, "ul_viewpager_scroll_fling_velocity");
        applyIntConfig(root, "ul_viewpager_scroll_page_offset_opt");
        applyStringArrayConfig(root, "ul_zero_rating_mcc_mnc");
        applyFloatConfig(root, "ulthar_tracker_sample");
        applyStringArrayConfig(root, "ulthar_tracker_settings");
        applyIntConfig(root, "ultra_appsflyer_task_opt_v2");
        applyBooleanConfig(root, "ultra_aweme_converter_opt");
        // A key sent with a shape its call does not expect, such as an object val for an int key,
        // is reported and keeps its previous stored value rather than being removed.
        applyJsonStringConfig(root, "ultra_do_frame_opt");
        applyIntConfig(root, "ultra_down_grade_view_opt1");
        applyIntConfig(root, "ultra_down_grade_view_opt2");
        applyIntConfig(root, "ultra_enable_share_disk_cache_clear");
        applyIntConfig(root, "ultra_execute_doFrame_directly");
        applyIntConfig(root, "ultra_hook_v2");
        applyBooleanConfig(root, "ultra_image_bind_opt1");
        applyBooleanConfig(root, "ultra_image_skip_redirection");
        applyIntConfig(root, "ultra_lego_aot_worktype_opt");
        applyIntConfig(root, "ultra_lego_boot_finish_delay_time");
        applyIntConfig(root, "ultra_lego_boot_finish_opt");
        applyIntConfig(root, "ultra_lego_boot_finish_sparse_interval");
        applyIntConfig(root, "ultra_lego_combine_setting_worktype_opt");
        applyIntConfig(root, "ultra_lite_enable_alog_3");
        applyIntConfig(root, "ultra_lite_idle_system_gc");
        applyIntConfig(root, "ultra_lite_kita_fps_percent");
        applyIntConfig(root, "ultra_lite_kita_video_align");
        applyStringArrayConfig(root, "ultra_lite_lynxview_command_blacklist");
        applyIntConfig(root, "ultra_lite_max_settle_duration_2");
        applyStringArrayConfig(root, "ultra_lite_pns_inner_domains");
        applyIntConfig(root, "ultra_lite_println_opt_1");
        applyIntConfig(root, "ultra_lite_scroll_ratio");
        applyIntConfig(root, "ultra_masks_opt1_hardware_layer");
        applyIntConfig(root, "ultra_onPageSelected_split_run_opt");
        applyBooleanConfig(root, "ultra_overdraw_opt1");
        applyIntConfig(root, "ultra_pb_opt1_down_grade");
        applyIntConfig(root, "ultra_pb_opt2_hardware_layer");
        applyIntConfig(root, "ultra_populate_scrollToItem_split");
        applyIntConfig(root, "ultra_pre_connect_url_background");
        applyIntConfig(root, "ultra_precomputed_text_opt");
        applyIntConfig(root, "ultra_rm_firebase_provider_opt");
        applyBooleanConfig(root, "ultra_slow_funcall_opt1");
        applyIntConfig(root, "ultra_spi_local_test_opt");
        applyIntConfig(root, "ultra_test_use_surface_view");
        applyJsonStringConfig(root, "ultra_zstd_path");
        applyJsonStringConfig(root, "ultralite_banner_rules");
        applyBooleanConfig(root, "ultralite_enable_all_path_report");
        applyIntConfig(root, "unlogin_digg_experiment");
        applyIntConfig(root, "unlogin_digg_frequency");
        applyIntConfig(root, "unlogin_digg_opt_2_exp");
        applyJsonStringConfig(root, "unlogin_digg_setting");
        applyIntConfig(root, "unlogin_download_frequency_v2");
        applyIntConfig(root, "unlogin_interval_digg_count");
        applyIntConfig(root, "unlogin_interval_download_count");
        applyBooleanConfig(root, "unlogin_like_experiment");
        applyIntConfig(root, "unlogin_max_digg_count");
        applyLongConfig(root, "unlogin_max_digg_days");
        applyIntConfig(root, "unlogin_max_download_count");
        applyIntConfig(root, "unlogin_max_download_per_day");
        applyBooleanConfig(root, "upload_ad_web_preload_info");
        applyJsonStringConfig(root, "upload_ad_web_preload_info_config");
        applyStringConfig(root, "upload_extra_params");
        applyIntConfig(root, "upload_router_test_mode");
        applyIntConfig(root, "upload_speed_test_enable");
        applyIntConfig(root, "upload_speed_test_threshold");
        applyIntConfig(root, "upload_timeout_for_localtest");
        applyStringArrayConfig(root, "upload_video_size_category");
        applyIntConfig(root, "upload_video_size_index");
        // Keys are matched exactly as written, hyphens included, so the response entry must use
        // this spelling to be found.
        applyIntConfig(root, "use-auto-font-size");
        applyBooleanConfig(root, "use_age_gate_build_in_template");
        applyBooleanConfig(root, "use_blocklist_filter");
        applyJsonStringConfig(root, "use_custom_gecko_params");
        applyIntConfig(root, "use_df_exo_exp");
        applyBooleanConfig(root, "use_forest");
        applyIntConfig(root, "use_hardcode");
        applyBooleanConfig(root, "use_opt_livesdk_init");
        applyBooleanConfig(root, "use_spark_context_weak_reference_exp");
        applyIntConfig(root, "use_synthetic_hardcode");
        applyIntConfig(root, "use_ttnet");
        applyBooleanConfig(root, "user_info_init_opt");
        applyIntConfig(root, "user_rec_impr_opt");
        applyJsonStringConfig(root, "ut_applog_degrade_setting");
        applyJsonStringConfig(root, "ut_data_mob_setting");
        applyBooleanConfig(root, "ut_touch_point_enter_from_setting");
        applyJsonStringConfig(root, "ut_touch_point_setting");
        applyIntConfig(root, "vboost_feed_scroll_opt_time_ul");
        applyIntConfig(root, "vboost_log_level_settings_ul");
        applyStringConfig(root, "ve_camera_preview_size");
        applyStringConfig(root, "ve_synthesis_settings");
        applyStringConfig(root, "ve_synthesis_settings_test");
        applyStringArrayConfig(root, "ve_synthesis_settings_with_duration");
        applyBooleanConfig(root, "velite_camera_async_frame");
        applyIntConfig(root, "velite_camera_face_ae_strategy");
        applyBooleanConfig(root, "velite_enable_risky_video_detection");
        applyIntConfig(root, "velite_enable_risky_video_detection_mock");
        applyIntConfig(root, "velite_publish_image_quality");
        applyBooleanConfig(root, "velite_recorder_skip_effect_opt");
        applyIntConfig(root, "velite_save_image_format");
        applyIntConfig(root, "video_adapt_comment_panel");
        applyDoubleConfig(root, "video_auto_model_threshold");
        applyFloatConfig(root, "video_bitrate");
        applyJsonStringConfig(root, "video_bitrate_category");
        applyIntConfig(root, "video_bitrate_category_index");
        applyBooleanConfig(root, "video_download_feed_banner_opt");
        applyBooleanConfig(root, "video_download_opt");
        applyBooleanConfig(root, "video_seek_bar_event_report_opt");
        applyStringConfig(root, "video_size");
        applyStringArrayConfig(root, "video_size_category");
        applyIntConfig(root, "video_size_index");
        applyIntConfig(root, "video_skip_exp");
        applyIntConfig(root, "video_speed_queue_size");
        applyIntConfig(root, "videocache_p2p_level");
        applyIntConfig(root, "view_measure_opt");
        applyBooleanConfig(root, "viewpager_populate_split_opt");
        applyBooleanConfig(root, "visit_basic_block_switcher");
        applyIntConfig(root, "wallpaper_plugin_version_code");
        applyIntConfig(root, "weak_network_ui_opt");
        applyIntConfig(root, "whatsapp_share_optimize");
        applyJsonStringConfig(root, "xreport_applog_sample");
        applyBooleanConfig(root, "xrequest_async_resp");
        applyStringConfig(root, "zero_rating_country_settings");
        applyIntConfig(root, "zero_rating_pre_perf_v2");
        applyJsonStringConfig(root, "zero_rating_setting");
        // After this last fixed call, the registry and plugin loops below may apply some of the
        // same keys again, this time with the type those keys are declared with.
        applyJsonStringConfig(root, "zero_video_view_monitor");

        // For each registered config item, apply based on its type.
        Map<String, ConfigItem> configItems = DeclaredConfigRegistry.configItems;
        // For a key that is both in the fixed list and in the registry, the registry's call runs
        // second. For example, a key listed with applyBooleanConfig but registered as INT and sent
        // as true is written first as true and then as 1.
        for (Map.Entry<String, ConfigItem> entry : configItems.entrySet()) {
            String key = entry.getKey();
            ConfigItem item = entry.getValue();
            // Each case calls the same apply method the fixed list uses, so the rules for missing
            // keys and bad values are the same here.
            switch (item.type) {
                case BOOLEAN:
                    applyBooleanConfig(root, key);
                    break;
                case INT:
                    applyIntConfig(root, key);
                    break;
                case LONG:
                    applyLongConfig(root, key);
                    break;
                case DOUBLE:
                    applyDoubleConfig(root, key);
                    break;
                case FLOAT:
                    applyFloatConfig(root, key);
                    break;
                case STRING:
                    applyStringConfig(root, key);
                    break;
                case STRING_ARRAY:
                    applyStringArrayConfig(root, key);
                    break;
                // Any ConfigItem type not matched above is stored as the val's JSON text.
                default:
                    applyJsonStringConfig(root, key);
                    break;
            }
        }

        // For disabled plugins, apply their config keys that are not already registered.
        Map<BaseConfigPlugin, Boolean> plugins = PluginRegistry.getInstance().plugins;
        // This is the same registry map as configItems above. It is used here only to skip keys
        // the registry loop has already applied.
        Map<String, ConfigItem> enableItems = DeclaredConfigRegistry.configItems;
        // Each entry pairs a plugin with a flag. Only plugins whose flag is false are applied in
        // this pass.
        for (Map.Entry<BaseConfigPlugin, Boolean> pe : plugins.entrySet()) {
            if (!pe.getValue()) {
                BaseConfigPlugin plugin = pe.getKey();
                Map<String, ConfigItem> pluginConfigMap = plugin.configMap;
                // A plugin whose configMap is null contributes no keys.
                if (pluginConfigMap != null) {
                    for (Map.Entry<String, ConfigItem> ce : pluginConfigMap.entrySet()) {
                        String ckey = ce.getKey();
                        // With no registry map, every key of a disabled plugin is applied here. A
                        // key shared by two disabled plugins is applied once for each of them.
                        if (enableItems == null || !enableItems.containsKey(ckey)) {
                            ConfigItem citem = ce.getValue();
                            // The type dispatch is the same as in the registry loop, including the
                            // JSON-text default.
                            switch (citem.type) {
                                case BOOLEAN:
                                    applyBooleanConfig(root, ckey);
                                    break;
                                case INT:
                                    applyIntConfig(root, ckey);
                                    break;
                                case LONG:
                                    applyLongConfig(root, ckey);
                                    break;
                                case DOUBLE:
                                    applyDoubleConfig(root, ckey);
                                    break;
                                case FLOAT:
                                    applyFloatConfig(root, ckey);
                                    break;
                                case STRING:
                                    applyStringConfig(root, ckey);
                                    break;
                                case STRING_ARRAY:
                                    applyStringArrayConfig(root, ckey);
                                    break;
                                default:
                                    applyJsonStringConfig(root, ckey);
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // Runs after every per-key write, so the repo entries and the leftover save reflect the
        // same response that filled the store. If this throws, markConfigCenterSaved is not
        // reached.
        applyJsonOptExperiment(root);
        markConfigCenterSaved();
        // Every normal return gives true. Failures of single keys are reported inside the apply
        // methods, not through this value.
        return true;
    }

    /**
     * Stores root[key].val as a boolean and, for a key ABKeyCache tracks, in
     * ABKeyCache.booleanCache. A missing key or missing val removes the key. A non-object
     * top-level entry, or a val of JSON null, fails one of the two casts and is reported, and both
     * the store and the cache keep their earlier values.
     */
    public static void applyBooleanConfig(JsonObject root, String key) {
        try {
            // The cast returns null when the key is absent; a number, string, array or JSON null
            // entry throws ClassCastException.
            JsonObject child = root.getAsJsonObject(key);
            if (child != null) {
                JsonPrimitive val = child.getAsJsonPrimitive("val");
                if (val != null) {
                    // A number is true unless getAsInt gives 0. So 2 and -1 give true, and 0 and
                    // 0.5 give false. Both branches refresh ABKeyCache.booleanCache for a tracked key.
                    if (val.isNumber()) {
                        // A numeric string never reaches here: isNumber is false for "1", so it
                        // takes the getAsBoolean path below and stores false.
                        ABTestLocalStore.instance.put(key, val.getAsInt() != 0);
                        if (ABKeyCache.trackedKeys().contains(key)) {
                            ABKeyCache.booleanCache.put(key, val.getAsInt() != 0);
                        }
                    } else {
                        // getAsBoolean on a string primitive compares the text with "true",
                        // ignoring letter case. "TRUE" gives true, while "yes", "1" and "" give
                        // false.
                        boolean result = val.getAsBoolean();
                        ABTestLocalStore.instance.put(key, result);
                        // Update cache if key is tracked
                        if (ABKeyCache.trackedKeys().contains(key)) {
                            ABKeyCache.booleanCache.put(key, result);
                        }
                    }
                    return;
                }
            }
            // Unlike the string variants, an entry without val is removed here, never set to null.
            ABTestLocalStore.instance.remove(key);
        } catch (Throwable e) {
            // The error is reported, and the stored value and the cache entry stay unchanged.
            EnsureReporter.reportThrowable(e);
        }
    }

    /**
     * Stores top-level entries that are not registered config items, then persists
     * the settings without the registered keys.
     */
    public static void applyJsonOptExperiment(JsonObject root) {
        // With the flag off, only the trimmed copy is persisted. No unregistered entry is written
        // to the repo, and the switcher key is not touched.
        if (!SettingsCacheDebugFlags.isJsonOptEnabled()) {
            stripKnownConfigKeys(root);
            return;
        }
        try {
            // The repo is fetched inside the try. If fetching it fails, the catch handles it the
            // same way as the flag-off path.
            ConfigRepo appLog = RepoManager.INSTANCE.repoProvider.getRepo();
            Map<String, ConfigItem> items = DeclaredConfigRegistry.configItems;
            // The copy is taken before the loop, so removing registered keys from it does not
            // disturb iteration over root's own key set.
            JsonObject filtered = root.deepCopy();
            // For root {"a": {...}, "x": {...}} with only "a" registered, "x" is written to the
            // repo and kept in the copy, while "a" is dropped from the copy. The saved object
            // therefore holds only "x".
            for (String key : root.keySet()) {
                if (items == null || !items.containsKey(key)) {
                    JsonElement val = root.get(key);
                    // val.toString() is the compact JSON text of the whole top-level entry, so
                    // {"x": {"val": 1}} puts the string {"val":1} under "x", wrapper included.
                    appLog.put(key, val.toString());
                    // With no registry, every key counts as unregistered. continue skips the
                    // containsKey call below, which needs a non-null map.
                    if (items == null) continue;
                }
                // Only registered keys pass this test. Unregistered ones either fall through with
                // a map that lacks them or continued above.
                if (items.containsKey(key)) {
                    filtered.remove(key);
                }
            }
            // The saved copy holds only unregistered top-level entries. Registered ones live under
            // their own keys in ABTestLocalStore after the apply calls.
            LeftoverSettingsStore.INSTANCE.save(filtered);
            // Written after the save, so the switcher is set only when every repo write and the
            // save have returned.
            appLog.put("common_json_opt_exp_switcher", true);
        } catch (Throwable e) {
            // A failure part way through the loop may leave some keys already written to the repo.
            // The fallback still persists the trimmed copy.
            stripKnownConfigKeys(root);
        }
    }

    /**
     * Stores root[key].val as text. A primitive val gives its text, so 3 stores "3" and true
     * stores "true", while an object val makes getAsString throw. If root has the key but its
     * object has no val, or val is JSON null, the key is set to null; only an absent key is
     * removed. A non-object top-level entry throws in getAsJsonObject and is logged with the key.
     */
    public static void applyStringConfig(JsonObject root, String key) {
        try {
            JsonObject child = root.getAsJsonObject(key);
            if (child != null) {
                // get is used rather than getAsJsonPrimitive, so JSON null arrives as JsonNull and
                // is checked instead of throwing.
                JsonElement elem = child.get("val");
                if (elem != null && !(elem instanceof JsonNull)) {
                    ABTestLocalStore.instance.put(key, elem.getAsString());
                    return;
                }
            }
            // Tells {"k": {}} or {"k": {"val": null}}, which store null, apart from a response
            // without "k", which removes it.
            if (root.has(key)) {
                ABTestLocalStore.instance.put(key, null);
            } else {
                ABTestLocalStore.instance.remove(key);
            }
        } catch (Throwable e) {
            try {
                // The key is appended to the message so the failing entry can be found. If logging
                // itself throws, the secondary error is reported instead.
                ExceptionLogger.log(e + "  , key: " + key);
            } catch (Throwable t) {
                EnsureReporter.reportThrowable(t);
            }
        }
    }

    /** Persists a copy of the root without the registered config keys. */
    public static void stripKnownConfigKeys(JsonObject root) {
        // Works on a deep copy, so the caller's root keeps all its keys. This matters on
        // applyJsonOptExperiment's catch path, which calls this after its loop may already have
        // read root.
        JsonObject filtered = root.deepCopy();
        // Removal goes through the key-set iterator, which drops the member from the copy without
        // a ConcurrentModificationException.
        Iterator<String> iter = filtered.keySet().iterator();
        Map<String, ConfigItem> items = DeclaredConfigRegistry.configItems;
        while (iter.hasNext()) {
            String key = iter.next();
            // With no registry map nothing is removed, and the whole response is saved.
            if (items == null || !items.containsKey(key)) {
                continue;
            }
            iter.remove();
        }
        // The save has no try here, so an exception from it reaches the caller.
        LeftoverSettingsStore.INSTANCE.save(filtered);
    }

    /**
     * Stores root[key].val as a long and, for a key ABKeyCache tracks, in ABKeyCache.longCache.
     * getAsLong parses strings, so "42" stores 42. A boolean val throws and is reported, unlike
     * applyIntConfig, which maps booleans to 1 and 0. A missing key or val removes the key.
     */
    public static void applyLongConfig(JsonObject root, String key) {
        try {
            JsonObject child = root.getAsJsonObject(key);
            if (child != null) {
                JsonElement elem = child.get("val");
                if (elem != null && !(elem instanceof JsonNull)) {
                    long val = elem.getAsLong();
                    ABTestLocalStore helper = ABTestLocalStore.instance;
                    // ABTestLocalStore's cache is refreshed only for keys it already holds. A key
                    // not yet cached is written to storage alone.
                    if (helper.cache.contains(key)) {
                        helper.cache.put(key, val);
                    }
                    // Storage is written on every successful parse, whether or not the cache held
                    // the key.
                    helper.getStorage().put(key, val);
                    // Update cache if key is tracked
                    long result = elem.getAsLong();
                    if (ABKeyCache.trackedKeys().contains(key)) {
                        ABKeyCache.longCache.put(key, result);
                    }
                    return;
                }
            }
            // The removal goes through remove, not the separate cache and storage writes used
            // above.
            ABTestLocalStore.instance.remove(key);
        } catch (Throwable e) {
            EnsureReporter.reportThrowable(e);
        }
    }

    /**
     * Stores root[key].val as a double, writing ABTestLocalStore's cache only if it already holds
     * the key and then always writing storage. Strings such as "1.5" parse. A boolean or object
     * val throws and is logged with the key. A missing key or val removes the key. No ABKeyCache
     * map is updated.
     */
    public static void applyDoubleConfig(JsonObject root, String key) {
        try {
            JsonObject child = root.getAsJsonObject(key);
            if (child != null) {
                JsonElement elem = child.get("val");
                if (elem != null && !(elem instanceof JsonNull)) {
                    double val = elem.getAsDouble();
                    ABTestLocalStore helper = ABTestLocalStore.instance;
                    if (helper.cache.contains(key)) {
                        helper.cache.put(key, val);
                    }
                    helper.getStorage().put(key, val);
                    return;
                }
            }
            ABTestLocalStore.instance.remove(key);
        } catch (Throwable e) {
            try {
                ExceptionLogger.log(e + "  , key: " + key);
            } catch (Throwable t) {
                EnsureReporter.reportThrowable(t);
            }
        }
    }

    /**
     * The same flow as applyDoubleConfig, read with getAsFloat. 0.1 is narrowed to the nearest
     * float, and a number too large for a float becomes infinity rather than failing. A missing
     * key or val removes the key.
     */
    public static void applyFloatConfig(JsonObject root, String key) {
        try {
            JsonObject child = root.getAsJsonObject(key);
            if (child != null) {
                JsonElement elem = child.get("val");
                if (elem != null && !(elem instanceof JsonNull)) {
                    float val = elem.getAsFloat();
                    ABTestLocalStore helper = ABTestLocalStore.instance;
                    if (helper.cache.contains(key)) {
                        helper.cache.put(key, val);
                    }
                    helper.getStorage().put(key, val);
                    return;
                }
            }
            ABTestLocalStore.instance.remove(key);
        } catch (Throwable e) {
            try {
                ExceptionLogger.log(e + "  , key: " + key);
            } catch (Throwable t) {
                EnsureReporter.reportThrowable(t);
            }
        }
    }

    /**
     * Stores root[key].val as a String[] decoded by the store's Gson, so a val of ["a","b"] stores
     * the two strings "a" and "b". A val that cannot be decoded to String[] throws and is logged
     * with the key, keeping the earlier array. A present key with no usable val stores a null
     * array, and an absent key is removed.
     */
    public static void applyStringArrayConfig(JsonObject root, String key) {
        try {
            JsonObject child = root.getAsJsonObject(key);
            if (child != null) {
                JsonElement elem = child.get("val");
                if (elem != null && !(elem instanceof JsonNull)) {
                    String[] arr = ABTestLocalStore.instance.getGson().fromJson(elem, String[].class);
                    ABTestLocalStore.instance.putArray(key, arr);
                    return;
                }
            }
            if (root.has(key)) {
                // The cast picks the String[] overload of putArray for the null argument.
                ABTestLocalStore.instance.putArray(key, (String[]) null);
            } else {
                ABTestLocalStore.instance.remove(key);
            }
        } catch (Throwable e) {
            try {
                ExceptionLogger.log(e + "  , key: " + key);
            } catch (Throwable t) {
                EnsureReporter.reportThrowable(t);
            }
        }
    }

    /**
     * Stores root[key].val as compact JSON text: {"val": {"a": 1}} stores {"a":1}, {"val": [1,2]}
     * stores [1,2], and {"val": "x"} stores "x" with its quotes. Since toString works on any
     * element, reading the val itself does not throw; only a non-object top-level entry or the
     * store can fail. A present key with a null or missing val stores null, and an absent key is
     * removed.
     */
    public static void applyJsonStringConfig(JsonObject root, String key) {
        try {
            JsonObject child = root.getAsJsonObject(key);
            if (child != null) {
                JsonElement elem = child.get("val");
                if (elem != null && !(elem instanceof JsonNull)) {
                    ABTestLocalStore.instance.put(key, elem.toString());
                    return;
                }
            }
            // The same null-versus-remove rule as applyStringConfig.
            if (root.has(key)) {
                ABTestLocalStore.instance.put(key, null);
            } else {
                ABTestLocalStore.instance.remove(key);
            }
        } catch (Throwable e) {
            try {
                ExceptionLogger.log(e + "  , key: " + key);
            } catch (Throwable t) {
                EnsureReporter.reportThrowable(t);
            }
        }
    }
}
