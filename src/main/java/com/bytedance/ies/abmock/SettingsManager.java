/*
 * Serves typed configuration values and rebuilds the set of known setting keys. The static getters
 * each call ConfigValueReader.init and then one typed read, and turn any Throwable into an
 * EnsureReporter message plus the caller's default. getSetting and the instance method
 * getSettingOrDefault read a value by class instead. fillSettings, reached through the singleton
 * from getInstance, fills the caller's JsonObject in stages: a fixed key list, then
 * DeclaredConfigRegistry configs that have no override, then the configs of plugins whose flag is
 * false, and finally it drops every key that DeclaredConfigRegistry.configs holds. It then commits
 * LeftoverSettingsStore, writes a saved flag, refreshes ABTestApi and posts a SettingsNotifyTask
 * to the main thread, while listeners from addListener sit in a list guarded by its own monitor
 * and are copied out by listenersSnapshot.
 */
package com.bytedance.ies.abmock;

import app.feed.ABTestApi;
import app.feed.ABTestLocalStore;
import app.feed.DeclaredConfigRegistry;
import app.feed.ConfigValueReader;
import X.DefaultKeyFilter;
import app.feed.EnsureReporter;
import app.feed.ErrorReporter;
import app.feed.GeckoListener;
import app.feed.GeckoListenerRegistry;
import X.KeyFilter;
import app.feed.PluginRegistry;
import X.SettingsFieldRegistrar;
import app.feed.LeftoverSettingsStore;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.ies.abmock.datacenter.plugin.BaseConfigPlugin;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds one shared instance, created lazily by getInstance, plus per-instance listener and
 * key-filter state. The typed getters are static and touch no instance field, so they work before
 * any instance exists.
 */
public class SettingsManager
{
    /**
     * volatile is what makes the double-checked creation in getInstance sound under the Java
     * memory model. Without it, a thread could see a non-null reference before the constructor's
     * field writes, such as the listeners list, are visible to it.
     */
    public static volatile SettingsManager instance;
    /**
     * Guarded by its own monitor: addListener and listenersSnapshot both synchronize on this list,
     * and any new code touching it needs the same lock, because ArrayList is not thread-safe.
     * Listeners stay in insertion order, and duplicates are kept.
     */
    public final List<GeckoListener> listeners = new ArrayList();
    /**
     * Consulted only by getSettingOrDefault, and only after a read returned null, to choose
     * between the caller's default and null itself.
     */
    public final KeyFilter keyFilter = new DefaultKeyFilter();

    /**
     * The settings server's legacy-mode switch that MusicCoverViewHolder reads; its key appears
     * nowhere in the tree, so it answers its absent state, off (written with little to go on).
     */
    public final boolean isLegacyMode() {
        // The answer is a constant. No key is read, so neither fillSettings nor any override or
        // plugin config can change it, and no instance state is involved.
        return false;
    }

    /**
     * Returns the reader's float for key, or defaultValue when anything thrown during init or the
     * read is caught. The catch takes Throwable, so Errors as well as exceptions end in the
     * default.
     */
    public static float getFloat(String key, float defaultValue)
    {
        try {
            // init is called ahead of every read in this class, in each typed getter and in both
            // branches of getSetting, so a first read from any entry point has init before it.
            ConfigValueReader.init();
            // The trailing false is the same constant on every ConfigValueReader read in this
            // class. No getter here lets a caller change it.
            return ConfigValueReader.readFloat(key, defaultValue, false);
        } catch (Throwable throwable) {
            // The report carries the text "key: " followed by the key, so a failed read of
            // anr_delay_second is reported as "key: anr_delay_second". The default is returned
            // only after the report, so a reporter that throws would propagate out of the getter
            // instead.
            EnsureReporter.reportThrowableMessage(throwable, "key: " + key);
            return defaultValue;
        }
    }

    /**
     * Same shape as getFloat, using readInt. Trace: getInt("anr_delay_second", 5) returns whatever
     * readInt yields for that key; if init or readInt throws, EnsureReporter receives the
     * Throwable with "key: anr_delay_second" and the call returns 5.
     */
    public static int getInt(String key, int defaultValue)
    {
        try {
            ConfigValueReader.init();
            return ConfigValueReader.readInt(key, defaultValue, false);
        } catch (Throwable throwable) {
            EnsureReporter.reportThrowableMessage(throwable, "key: " + key);
            return defaultValue;
        }
    }

    /**
     * getInt with the leading flag the other config readers take (LayeredConfigManager.getInt); the read
     * is the same either way.
     */
    public static int getInt(boolean logError, String key, int defaultValue)
    {
        // The flag is dropped, not forwarded. Reporting on failure happens inside getInt whatever
        // the flag is, so passing false does not silence the EnsureReporter call.
        return getInt(key, defaultValue);
    }

    /**
     * The long-typed getter of this class, matching addLong in fillSettings by type. It reports
     * and falls back exactly like getInt, but through readLong.
     */
    public static long getLong(String key, long defaultValue)
    {
        try {
            ConfigValueReader.init();
            return ConfigValueReader.readLong(key, defaultValue, false);
        } catch (Throwable throwable) {
            EnsureReporter.reportThrowableMessage(throwable, "key: " + key);
            return defaultValue;
        }
    }

    /**
     * Lazily creates the single instance; L() and get() are other names for this call. The
     * unsynchronized first check keeps the lock off every call once the instance exists.
     */
    public static SettingsManager getInstance()
    {
        if (instance == null) {
            // Locking on the class object serializes creation only. Two threads that both saw null
            // meet here, and the second check stops the later one from building another instance.
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    // Nothing in this class writes instance after this assignment, so the listener
                    // list and key filter of this object last for the life of the class.
                    instance = new SettingsManager();
                }
            }
        }

        return instance;
    }

    /**
     * Copies the listener list under its lock, so callers can iterate without holding it while
     * addListener runs on other threads. It returns null rather than an empty array when no
     * listener was added, so every caller needs a null check; with two listeners added, it returns
     * a new two-element Object[] in add order.
     */
    public static Object[] listenersSnapshot(SettingsManager manager) {
        synchronized (manager.listeners) {
            // The size test runs under the same lock as toArray, so the list cannot change between
            // the check and the copy.
            if (manager.listeners.size() > 0)
                return manager.listeners.toArray();
        }
        return null;
    }

    /**
     * Reads key as the given class with no try block, so anything thrown by the flush or the
     * reader reaches the caller; getSettingOrDefault is the wrapped form. Unlike the typed
     * getters, failures here are not reported through EnsureReporter.
     */
    public static <T> T getSetting(String key, Class cls)
    {
        // Pending GeckoListenerRegistry work is flushed before the read, so the flush always
        // finishes before the value is fetched. The typed getters above skip this step.
        if (GeckoListenerRegistry.getInstance().hasPending()) {
            GeckoListenerRegistry.getInstance().flush();
        }

        // An identity test on the Class object: only String[] itself takes the array path. Other
        // array classes such as Integer[], and every scalar class, go to readValue.
        if (cls == String[].class) {
            ConfigValueReader.init();
            return ConfigValueReader.readStringArray(key, false);
        }
        ConfigValueReader.init();
        // Every other class, including a null cls (which fails the test above), is handed on to
        // readValue unchanged.
        return ConfigValueReader.readValue(key, false, cls);
    }

    /**
     * Same pattern as the other getters, using readString. When a read fails, the given default
     * comes back unchanged, so a null default yields null.
     */
    public static String getString(String key, String defaultValue)
    {
        try {
            ConfigValueReader.init();
            return ConfigValueReader.readString(key, defaultValue, false);
        } catch (Throwable throwable) {
            EnsureReporter.reportThrowableMessage(throwable, "key: " + key);
            return defaultValue;
        }
    }

    /**
     * Same pattern, using readBoolean; L(String, boolean) is another name for it. Trace:
     * getBoolean(key, true) gives true whenever init or the read throws.
     */
    public static boolean getBoolean(String key, boolean defaultValue)
    {
        try {
            ConfigValueReader.init();
            return ConfigValueReader.readBoolean(key, defaultValue, false);
        } catch (Throwable throwable) {
            EnsureReporter.reportThrowableMessage(throwable, "key: " + key);
            return defaultValue;
        }
    }

    /**
     * Wraps getSetting. Any Throwable, including one from the flush, is swallowed without a
     * report, unlike in the static getters, and the default is returned. A null read returns the
     * default only when keyFilter.shouldFilter accepts the key; otherwise null itself is returned.
     */
    public final <T> T getSettingOrDefault(String key, Class cls, Object defaultValue)
    {
        try {
            // Trace with getSettingOrDefault(k, Integer.class, 3). A read of 7 returns 7 whatever
            // the filter says. A null read with shouldFilter(k) true returns 3, a null read with
            // shouldFilter(k) false returns null, and a throw anywhere returns 3.
            Object ret = getSetting(key, cls);
            // The filter is asked only after a null read, so keyFilter never runs for keys that
            // have a value. A throw from shouldFilter itself lands in the catch and yields the
            // default.
            if ((ret == null) && (keyFilter.shouldFilter(key))) {
                return (T) defaultValue;
            }
            // The (T) casts are unchecked under erasure, so no class check happens here. A
            // mismatch between ret and the caller's T surfaces as a ClassCastException at the
            // caller, outside this catch.
            return (T) ret;
        } catch (Throwable ignored) {
        }
        // Reached only from the catch. The Throwable is dropped, so a failure here leaves no trace
        // through EnsureReporter or ErrorReporter.
        return (T) defaultValue;
    }

    /**
     * Appends under the list's lock, which serializes it with listenersSnapshot on any thread. The
     * same listener added twice is held twice and appears twice in a snapshot.
     */
    public final void addListener(GeckoListener geckoListener) {
        synchronized (listeners) {
            listeners.add(geckoListener);
        }
    }

    /**
     * The order of steps matters: the fixed key list, then publishing settings to
     * SettingsFieldRegistrar.settings, then the declared and plugin passes, the prune, the commit,
     * the flag, the refresh and the posted notification. Only the flag write is wrapped, so a
     * throw from any other step ends the method and skips every later step, including the refresh
     * and the listener notification. The method takes no lock, and it returns true on every path
     * that returns.
     */
    public final boolean fillSettings(JsonObject settings) {
        // The fixed list runs in character-code order, so uppercase-initial keys come before
        // lowercase ones. Keys are exact, case-sensitive strings, so each literal stays spelled
        // exactly as written. settings is not yet published to SettingsFieldRegistrar.settings
        // here, so anything reading that field during this list still sees whatever an earlier
        // call left there.
        SettingsFieldRegistrar.addInt(settings, "Lite_NUF_Opt_Enable");
        SettingsFieldRegistrar.addObject(settings, "UltraLite_zstd_dict_cfg");
        SettingsFieldRegistrar.addInt(settings, "aab_camera_download_opti");
        SettingsFieldRegistrar.addInt(settings, "aab_install_scene_opt_exp");
        // Neighbours sharing a prefix do not share a type: the ab_ keys here mix addBoolean and
        // addInt. The type of any key comes from its own call only, and changing one key's call
        // leaves its neighbours alone.
        SettingsFieldRegistrar.addBoolean(settings, "ab_4k_import_use_benchmark");
        SettingsFieldRegistrar.addInt(settings, "ab_get_opt");
        SettingsFieldRegistrar.addInt(settings, "ab_key_cache_experiment");
        SettingsFieldRegistrar.addBoolean(settings, "abclone2_feedback_ul");
        SettingsFieldRegistrar.addInt(settings, "abtest_sdk_opt_exp");
        // account_ace_settings goes through addObject, the same call the passes below use for
        // every declared type that has no case of its own.
        SettingsFieldRegistrar.addObject(settings, "account_ace_settings");
        SettingsFieldRegistrar.addString(settings, "ace_lite_login_channels");
        SettingsFieldRegistrar.addObject(settings, "ace_lite_login_guide");
        SettingsFieldRegistrar.addObject(settings, "ace_share_channel_setting");
        SettingsFieldRegistrar.addBoolean(settings, "ad_fix_feed_scroll_right");
        SettingsFieldRegistrar.addObject(settings, "ad_landing_page_config");
        SettingsFieldRegistrar.addObject(settings, "ad_landing_page_gecko_cache_count_config");
        SettingsFieldRegistrar.addBoolean(settings, "ad_track_sdk_load_background_experiment");
        // ad_track_sdk_load_delay_time_experiment sits between boolean siblings yet goes through
        // addInt. A time-like name does not make a key a long; only the keys given addLong further
        // down are registered that way.
        SettingsFieldRegistrar.addInt(settings, "ad_track_sdk_load_delay_time_experiment");
        SettingsFieldRegistrar.addBoolean(settings, "ad_track_sdk_load_optimize_experiment");
        // ad_tracker_config goes through addString, not addObject, although its neighbours are
        // object and int keys. The call, not the name, decides its type.
        SettingsFieldRegistrar.addString(settings, "ad_tracker_config");
        SettingsFieldRegistrar.addInt(settings, "ad_web_ua_update_frequency");
        SettingsFieldRegistrar.addInt(settings, "add_effect_feature");
        SettingsFieldRegistrar.addInt(settings, "add_marketplace_info_ab");
        SettingsFieldRegistrar.addBoolean(settings, "add_photo_mode_format");
        SettingsFieldRegistrar.addBoolean(settings, "agegate_sdk_lite_flag");
        SettingsFieldRegistrar.addInt(settings, "album_mob_setting_content_show_probe_gap");
        SettingsFieldRegistrar.addBoolean(settings, "all_use_spark");
        SettingsFieldRegistrar.addInt(settings, "allow_capture_during_publishing");
        SettingsFieldRegistrar.addInt(settings, "allow_lite");
        // allow_long_video is a boolean and allow_long_video_threshold an int. Further down,
        // long_video_permitted is a boolean and long_video_threshold a long, so two thresholds
        // with similar names do not share a type.
        SettingsFieldRegistrar.addBoolean(settings, "allow_long_video");
        SettingsFieldRegistrar.addInt(settings, "allow_long_video_threshold");
        SettingsFieldRegistrar.addObject(settings, "allowed_vboost_scene_ul");
        SettingsFieldRegistrar.addInt(settings, "anr_aggregation_exp");
        SettingsFieldRegistrar.addInt(settings, "anr_delay_second");
        SettingsFieldRegistrar.addBoolean(settings, "anr_dispatch_kitkat_enable");
        SettingsFieldRegistrar.addBoolean(settings, "anr_dispatch_remove_bomb_twice_enable");
        SettingsFieldRegistrar.addInt(settings, "anr_opt_exp");
        SettingsFieldRegistrar.addInt(settings, "anr_opt_switcher");
        SettingsFieldRegistrar.addInt(settings, "anr_query_interval_second");
        SettingsFieldRegistrar.addObject(settings, "aot_retry_config_ul");
        SettingsFieldRegistrar.addInt(settings, "app_connect_timeout");
        SettingsFieldRegistrar.addObject(settings, "app_store_score");
        // applog_black_names goes through addString. List-like names are not always string arrays
        // in this list; addStringArray appears only where a call says so.
        SettingsFieldRegistrar.addString(settings, "applog_black_names");
        SettingsFieldRegistrar.addInt(settings, "applog_degrade");
        SettingsFieldRegistrar.addInt(settings, "applog_lifecycle_fix_exp");
        SettingsFieldRegistrar.addBoolean(settings, "applog_login_status_experiment");
        SettingsFieldRegistrar.addInt(settings, "audio_filter_stack_size");
        SettingsFieldRegistrar.addObject(settings, "auto_retry_follow_request_config");
        // First addStringArray key of the list. Within this class, the only read that targets
        // String[] is getSetting with String[].class, which takes readStringArray instead of
        // readValue.
        SettingsFieldRegistrar.addStringArray(settings, "aweme_appinfo_safehost_fields");
        SettingsFieldRegistrar.addBoolean(settings, "backup_did_aabb_exp");
        SettingsFieldRegistrar.addInt(settings, "badger_impl_opt");
        SettingsFieldRegistrar.addBoolean(settings, "bd_uploader_dispatch");
        SettingsFieldRegistrar.addInt(settings, "big_bitmap_monitor_exp");
        SettingsFieldRegistrar.addInt(settings, "bitrate_of_recode_threshold");
        // bitrate_switch_threshold is registered with addDouble. This class has no double-typed
        // getter, so such a key is read here only through getSetting, getSettingOrDefault or the
        // class-taking L overloads, with a class argument such as Double.class.
        SettingsFieldRegistrar.addDouble(settings, "bitrate_switch_threshold");
        SettingsFieldRegistrar.addBoolean(settings, "boot_finish_all_user_task_opt");
        SettingsFieldRegistrar.addInt(settings, "boot_finish_headless_lynx");
        SettingsFieldRegistrar.addBoolean(settings, "boot_finish_im");
        SettingsFieldRegistrar.addInt(settings, "boot_finish_phase_1");
        SettingsFieldRegistrar.addObject(settings, "branded_content_tool_schema");
        SettingsFieldRegistrar.addBoolean(settings, "brightness_one_time_expense");
        SettingsFieldRegistrar.addInt(settings, "brightness_only_normal_device");
        SettingsFieldRegistrar.addBoolean(settings, "brightness_switcher");
        // brightness_task_interval is a long while the other brightness_ keys are int or boolean.
        // In this class, getLong and L(key, someLong) are the getters that go through readLong.
        SettingsFieldRegistrar.addLong(settings, "brightness_task_interval");
        SettingsFieldRegistrar.addObject(settings, "bullet_image_preload_configs");
        SettingsFieldRegistrar.addObject(settings, "bytebench_image_resolution_config");
        SettingsFieldRegistrar.addInt(settings, "cache_ad_start_pos");
        SettingsFieldRegistrar.addBoolean(settings, "cache_clean_enable");
        SettingsFieldRegistrar.addInt(settings, "cache_language_buffer");
        SettingsFieldRegistrar.addInt(settings, "camera_aab_downloading_strategy");
        SettingsFieldRegistrar.addInt(settings, "camera_entrance_in_detail");
        SettingsFieldRegistrar.addInt(settings, "camera_retry_count");
        SettingsFieldRegistrar.addInt(settings, "camerakit_anti_shake");
        SettingsFieldRegistrar.addInt(settings, "camerakit_night_brightness_threshold");
        SettingsFieldRegistrar.addInt(settings, "camerakit_night_hawk");
        SettingsFieldRegistrar.addInt(settings, "cancel_discover_req");
        // cdn_cache_strategy is a string while cdn_cache_strategy_settings, right after it, is a
        // boolean. A key sharing a stem with another is still a separate entry with its own type.
        SettingsFieldRegistrar.addString(settings, "cdn_cache_strategy");
        SettingsFieldRegistrar.addBoolean(settings, "cdn_cache_strategy_settings");
        SettingsFieldRegistrar.addInt(settings, "channel_selection_strategy");
        SettingsFieldRegistrar.addBoolean(settings, "check_remote_gecko_resource");
        SettingsFieldRegistrar.addInt(settings, "checksum_level");
        SettingsFieldRegistrar.addObject(settings, "choose_phone_country_list");
        SettingsFieldRegistrar.addBoolean(settings, "clean_applog");
        SettingsFieldRegistrar.addInt(settings, "clear_fragment_state_all_activity");
        SettingsFieldRegistrar.addInt(settings, "clear_mode_type");
        SettingsFieldRegistrar.addBoolean(settings, "client_ai_df_exp");
        SettingsFieldRegistrar.addBoolean(settings, "client_portrait_center_switch");
        SettingsFieldRegistrar.addBoolean(settings, "client_uid_sync_server_uid");
        SettingsFieldRegistrar.addInt(settings, "close_message_logging");
        SettingsFieldRegistrar.addInt(settings, "close_vframe_upload");
        SettingsFieldRegistrar.addInt(settings, "comment_delay_login");
        SettingsFieldRegistrar.addInt(settings, "comment_list_v2");
        SettingsFieldRegistrar.addBoolean(settings, "comment_panel_preload_optimized");
        SettingsFieldRegistrar.addObject(settings, "commerce_sercurity_center_config");
        SettingsFieldRegistrar.addInt(settings, "common_api_in_advance");
        // Digits in a key are part of its text and are matched literally, so
        // common_json_opt_exp_3430 is a different entry from any key without that suffix.
        SettingsFieldRegistrar.addInt(settings, "common_json_opt_exp_3430");
        SettingsFieldRegistrar.addInt(settings, "commonmonitor_df_exp");
        SettingsFieldRegistrar.addBoolean(settings, "compie_text_sticker_size_opt");
        SettingsFieldRegistrar.addInt(settings, "compile_video_size_index");
        SettingsFieldRegistrar.addInt(settings, "context_compat_common_pool_size");
        SettingsFieldRegistrar.addInt(settings, "context_compat_opt_exp");
        SettingsFieldRegistrar.addInt(settings, "context_compat_opt_rtl_switcher");
        SettingsFieldRegistrar.addBoolean(settings, "continue_play_enable_exp");
        SettingsFieldRegistrar.addInt(settings, "cookie_token_init_opt");
        SettingsFieldRegistrar.addString(settings, "core_offline_event");
        SettingsFieldRegistrar.addInt(settings, "creation_album_launch_optimize");
        SettingsFieldRegistrar.addInt(settings, "creation_album_list_opt");
        SettingsFieldRegistrar.addInt(settings, "creation_album_query_opt");
        SettingsFieldRegistrar.addInt(settings, "creation_flow_disk_opt");
        SettingsFieldRegistrar.addInt(settings, "creation_flow_max_brightness");
        SettingsFieldRegistrar.addInt(settings, "creation_music_cut_opti");
        SettingsFieldRegistrar.addInt(settings, "creation_permission_onboarding");
        SettingsFieldRegistrar.addBoolean(settings, "creation_tcm_enable");
        // First addFloat key. getFloat, or L(key, someFloat), is the float reader in this class
        // and, like the others, returns the default when the read throws.
        SettingsFieldRegistrar.addFloat(settings, "creative_album_list_max_fling_velocity");
        SettingsFieldRegistrar.addInt(settings, "creative_album_new_ui_style");
        SettingsFieldRegistrar.addInt(settings, "creative_authkey_cache_opti");
        SettingsFieldRegistrar.addBoolean(settings, "creative_builtin_upload_duration_not_limit");
        SettingsFieldRegistrar.addBoolean(settings, "creative_bytevc1_df_downlod");
        SettingsFieldRegistrar.addBoolean(settings, "creative_clear_cache_publish_force");
        SettingsFieldRegistrar.addInt(settings, "creative_compile_max_fps");
        SettingsFieldRegistrar.addBoolean(settings, "creative_compile_skip_write_file");
        SettingsFieldRegistrar.addBoolean(settings, "creative_debug_for_photo_mode");
        SettingsFieldRegistrar.addBoolean(settings, "creative_edit_post_btn");
        SettingsFieldRegistrar.addInt(settings, "creative_effect_lru_cache_size");
        SettingsFieldRegistrar.addInt(settings, "creative_filter_ui_opt");
        SettingsFieldRegistrar.addInt(settings, "creative_fresco_cache_size");
        SettingsFieldRegistrar.addInt(settings, "creative_front_flash");
        SettingsFieldRegistrar.addInt(settings, "creative_front_flash_auto");
        SettingsFieldRegistrar.addBoolean(settings, "creative_layout_preload");
        SettingsFieldRegistrar.addInt(settings, "creative_music_recommend_music");
        SettingsFieldRegistrar.addInt(settings, "creative_music_sync_cancel_time");
        SettingsFieldRegistrar.addInt(settings, "creative_music_sync_delay_time");
        // Keys named like switches are often ints here, as creative_music_sync_enable_1 is. Each
        // getter in this class calls one typed reader, so getInt and getBoolean reach different
        // reader methods for the same key.
        SettingsFieldRegistrar.addInt(settings, "creative_music_sync_enable_1");
        SettingsFieldRegistrar.addInt(settings, "creative_permission_audio");
        SettingsFieldRegistrar.addInt(settings, "creative_permission_type");
        SettingsFieldRegistrar.addInt(settings, "creative_pre_clear_cache_publish");
        SettingsFieldRegistrar.addInt(settings, "creative_pre_clear_cache_threshold");
        SettingsFieldRegistrar.addInt(settings, "creative_pre_synthetic_threshold");
        SettingsFieldRegistrar.addBoolean(settings, "creative_publish_schedule_opti");
        SettingsFieldRegistrar.addInt(settings, "creative_replace_music_mock");
        SettingsFieldRegistrar.addBoolean(settings, "creative_replace_music_recommend_music");
        SettingsFieldRegistrar.addInt(settings, "creative_save_device");
        SettingsFieldRegistrar.addInt(settings, "creative_single_record");
        SettingsFieldRegistrar.addBoolean(settings, "creative_skip_clip_page");
        SettingsFieldRegistrar.addBoolean(settings, "creative_support_gif_upload");
        SettingsFieldRegistrar.addInt(settings, "cronet_socket_timeout");
        SettingsFieldRegistrar.addInt(settings, "data_saver_container");
        SettingsFieldRegistrar.addInt(settings, "data_saver_frequency_server");
        SettingsFieldRegistrar.addInt(settings, "data_saver_guide_sheet_frequency");
        SettingsFieldRegistrar.addInt(settings, "data_saver_toast_trigger_mode");
        SettingsFieldRegistrar.addBoolean(settings, "data_saver_wifi_avoid");
        SettingsFieldRegistrar.addInt(settings, "deeplink_activity_opt_exp");
        SettingsFieldRegistrar.addInt(settings, "delay_auth_dialog_after_login");
        SettingsFieldRegistrar.addInt(settings, "dex2oat_background_trigger");
        SettingsFieldRegistrar.addInt(settings, "df_cronet_aab_experiment_ul5");
        SettingsFieldRegistrar.addBoolean(settings, "did_domain_aabb");
        SettingsFieldRegistrar.addBoolean(settings, "direct_share_view_opt_for_country");
        // disableVEALog sorts before disable_lite_edit_age_experiment because the uppercase V has
        // a lower character code than the underscore. Mixed-case keys keep their exact case.
        SettingsFieldRegistrar.addBoolean(settings, "disableVEALog");
        SettingsFieldRegistrar.addBoolean(settings, "disable_lite_edit_age_experiment");
        SettingsFieldRegistrar.addInt(settings, "disable_videocache_local_server");
        SettingsFieldRegistrar.addBoolean(settings, "disable_view_pager_preload_opt");
        SettingsFieldRegistrar.addBoolean(settings, "discover_inbox_profile_cache_first_async");
        SettingsFieldRegistrar.addBoolean(settings, "dm_bytearray");
        SettingsFieldRegistrar.addBoolean(settings, "dm_enable_pull_video_message_from_net");
        SettingsFieldRegistrar.addInt(settings, "dm_messages_guidance");
        SettingsFieldRegistrar.addInt(settings, "dm_messages_redesign");
        SettingsFieldRegistrar.addInt(settings, "dm_schedule");
        SettingsFieldRegistrar.addInt(settings, "dm_schedule_delay_millis");
        SettingsFieldRegistrar.addInt(settings, "dm_schedule_muf_count");
        SettingsFieldRegistrar.addInt(settings, "dm_schedule_not_use_dm_days");
        SettingsFieldRegistrar.addInt(settings, "download_df_ttplayer");
        SettingsFieldRegistrar.addBoolean(settings, "download_live_aab");
        SettingsFieldRegistrar.addInt(settings, "download_opt");
        SettingsFieldRegistrar.addObject(settings, "dual_user_one_tap_login");
        SettingsFieldRegistrar.addInt(settings, "edit_fps_limited");
        SettingsFieldRegistrar.addInt(settings, "effect_anchor_opt");
        SettingsFieldRegistrar.addInt(settings, "effect_camera_flip");
        SettingsFieldRegistrar.addInt(settings, "effect_close_shortcut");
        SettingsFieldRegistrar.addInt(settings, "effect_data_process_optimization");
        SettingsFieldRegistrar.addInt(settings, "effect_panel_list_load_optimization");
        SettingsFieldRegistrar.addObject(settings, "email_login_settings");
        SettingsFieldRegistrar.addInt(settings, "emphasize_nickname");
        // enableIMSdkMonitor is camel case among snake_case keys. Matching is by exact string, so
        // enable_im_sdk_monitor would be a different key.
        SettingsFieldRegistrar.addBoolean(settings, "enableIMSdkMonitor");
        SettingsFieldRegistrar.addInt(settings, "enable_1080p_fast_import");
        SettingsFieldRegistrar.addInt(settings, "enable_4k_import");
        SettingsFieldRegistrar.addBoolean(settings, "enable_4k_import_benchmark");
        SettingsFieldRegistrar.addBoolean(settings, "enable_ad_show_fix");
        SettingsFieldRegistrar.addBoolean(settings, "enable_build_in_camera_multi_vdieo");
        SettingsFieldRegistrar.addBoolean(settings, "enable_cache_check_before_mdl_init");
        SettingsFieldRegistrar.addBoolean(settings, "enable_coldstart_upload_ab");
        SettingsFieldRegistrar.addBoolean(settings, "enable_deal_uploader_user_cancel");
        SettingsFieldRegistrar.addBoolean(settings, "enable_dmp_suggest");
        // enable_dynamic_rate is an int among enable_ keys that are mostly booleans. The enable_
        // prefix says nothing about the type.
        SettingsFieldRegistrar.addInt(settings, "enable_dynamic_rate");
        SettingsFieldRegistrar.addInt(settings, "enable_engine_inner_applog");
        SettingsFieldRegistrar.addBoolean(settings, "enable_feed_load_more_trigger_opt");
        SettingsFieldRegistrar.addBoolean(settings, "enable_feed_load_more_trigger_preload");
        SettingsFieldRegistrar.addBoolean(settings, "enable_foreground_publish");
        SettingsFieldRegistrar.addBoolean(settings, "enable_h264_hw_decoder");
        SettingsFieldRegistrar.addBoolean(settings, "enable_lite_omsdk");
        SettingsFieldRegistrar.addBoolean(settings, "enable_lite_record_mpeg4");
        SettingsFieldRegistrar.addBoolean(settings, "enable_mdl_init_delay");
        SettingsFieldRegistrar.addInt(settings, "enable_native_yv12_render");
        SettingsFieldRegistrar.addInt(settings, "enable_nearby_transfer");
        SettingsFieldRegistrar.addBoolean(settings, "enable_nearby_transfer_history");
        SettingsFieldRegistrar.addInt(settings, "enable_net_scheduler");
        SettingsFieldRegistrar.addInt(settings, "enable_normal_splash_ad_lite");
        SettingsFieldRegistrar.addInt(settings, "enable_p2p_stragety_control");
        SettingsFieldRegistrar.addInt(settings, "enable_photo_mode_consumption");
        SettingsFieldRegistrar.addBoolean(settings, "enable_photo_video_mix");
        // enable_picture_upload goes through addString although its name reads like a flag. A
        // reader asking for it as a boolean would go through readBoolean, a different call from
        // the readString that getString uses.
        SettingsFieldRegistrar.addString(settings, "enable_picture_upload");
        SettingsFieldRegistrar.addInt(settings, "enable_player_alog");
        SettingsFieldRegistrar.addBoolean(settings, "enable_player_mob_restrain_when_scroll");
        SettingsFieldRegistrar.addBoolean(settings, "enable_preconnection");
        SettingsFieldRegistrar.addBoolean(settings, "enable_precreate_session_application");
        SettingsFieldRegistrar.addInt(settings, "enable_publish_fail_retry");
        SettingsFieldRegistrar.addBoolean(settings, "enable_recommend_card_following");
        SettingsFieldRegistrar.addBoolean(settings, "enable_recommend_card_profile");
        SettingsFieldRegistrar.addBoolean(settings, "enable_recommend_popup_inbox_profile");
        SettingsFieldRegistrar.addBoolean(settings, "enable_repost_comment");
        SettingsFieldRegistrar.addBoolean(settings, "enable_rich_ad_tracker");
        SettingsFieldRegistrar.addBoolean(settings, "enable_sdk_log");
        // enable_send_staging_adlog is also registered as a string rather than a boolean.
        SettingsFieldRegistrar.addString(settings, "enable_send_staging_adlog");
        SettingsFieldRegistrar.addInt(settings, "enable_set_playinfo_to_p2p");
        SettingsFieldRegistrar.addBoolean(settings, "enable_spark_df");
        SettingsFieldRegistrar.addBoolean(settings, "enable_spark_init_optimize_exp");
        SettingsFieldRegistrar.addBoolean(settings, "enable_splash_show_count_for_empty");
        SettingsFieldRegistrar.addBoolean(settings, "enable_splash_valid_time_check");
        // enable_stack_leak_checker is registered as an object, so the enable_ prefix covers
        // boolean, int, string and object keys alike.
        SettingsFieldRegistrar.addObject(settings, "enable_stack_leak_checker");
        SettingsFieldRegistrar.addBoolean(settings, "enable_synthetic_fps_set");
        SettingsFieldRegistrar.addBoolean(settings, "enable_token_manager_exp");
        SettingsFieldRegistrar.addBoolean(settings, "enable_topfeed_cali_req");
        SettingsFieldRegistrar.addBoolean(settings, "enable_tracker_sdk");
        SettingsFieldRegistrar.addBoolean(settings, "enable_ttk_play_strategy_center_exp");
        SettingsFieldRegistrar.addInt(settings, "enable_ttnet_loader");
        SettingsFieldRegistrar.addInt(settings, "enable_upload_all_tab");
        SettingsFieldRegistrar.addInt(settings, "enable_user_strategy_for_update");
        SettingsFieldRegistrar.addBoolean(settings, "enable_vboost_settings_ul");
        SettingsFieldRegistrar.addBoolean(settings, "enable_video_play_quality_recorder");
        SettingsFieldRegistrar.addBoolean(settings, "enable_webview_monitor");
        SettingsFieldRegistrar.addInt(settings, "enable_ws_refactor");
        SettingsFieldRegistrar.addBoolean(settings, "encode_settings_with_video_duration_enable");
        SettingsFieldRegistrar.addObject(settings, "engine_preload_config");
        SettingsFieldRegistrar.addInt(settings, "engine_preloader_concurrent_num");
        SettingsFieldRegistrar.addInt(settings, "engine_preloader_preload_strategy");
        SettingsFieldRegistrar.addInt(settings, "engine_preloader_queue_or_stack");
        SettingsFieldRegistrar.addInt(settings, "enter_profile_opt");
        SettingsFieldRegistrar.addInt(settings, "event_v2_enable_exp");
        SettingsFieldRegistrar.addObject(settings, "event_with_portrait_config");
        SettingsFieldRegistrar.addObject(settings, "exchange_info_config");
        SettingsFieldRegistrar.addInt(settings, "facebook_auth_priority");
        // The fast_import_ keys pair boolean keys ending in _benchmark_enable with int keys ending
        // in _use_benchmark or _fps_limited. fast_import_resolution_limit, a few lines down, is a
        // string.
        SettingsFieldRegistrar.addBoolean(settings, "fast_import_1080p_higher_benchmark_enable");
        SettingsFieldRegistrar.addInt(settings, "fast_import_1080p_higher_fps_limited");
        SettingsFieldRegistrar.addBoolean(settings, "fast_import_1080p_lower_benchmark_enable");
        SettingsFieldRegistrar.addInt(settings, "fast_import_1080p_lower_use_benchmark");
        SettingsFieldRegistrar.addBoolean(settings, "fast_import_720p_higher_benchmark_enable");
        SettingsFieldRegistrar.addInt(settings, "fast_import_720p_higher_fps_limited");
        SettingsFieldRegistrar.addInt(settings, "fast_import_fps_limit");
        SettingsFieldRegistrar.addString(settings, "fast_import_resolution_limit");
        SettingsFieldRegistrar.addInt(settings, "feed_brightness_zoom_factor");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_bit_rate");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_consume_option");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_consume_split_option");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_enable_mdl_downloading");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_enable_mdl_downloading_resume");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_loadmore_level");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_mdl_download_timeout");
        // The feed_cache_ block is all addInt except feed_cache_mock_settings, an object, and
        // feed_cache_ultra_lite_foreground, a boolean. A new key here takes whichever call matches
        // its own type, not the block's.
        SettingsFieldRegistrar.addObject(settings, "feed_cache_mock_settings");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_num_adjust_of_use");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_num_of_ads_save");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_num_of_cold_boot_use");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_num_of_mdl_save");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_num_of_mp4_save");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_scene_loadmore");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_split_first_length");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_split_second_length");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_timeout_duration");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_timeout_option");
        SettingsFieldRegistrar.addBoolean(settings, "feed_cache_ultra_lite_foreground");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_ultra_lite_mdl_copy");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_ultra_lite_mp4_reuse");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_ultra_lite_version");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_usage_count");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_v2_foreground_delay_time");
        SettingsFieldRegistrar.addInt(settings, "feed_cache_waste_fix");
        SettingsFieldRegistrar.addBoolean(settings, "feed_cookie_cache_opt");
        SettingsFieldRegistrar.addObject(settings, "feed_cover_cache");
        SettingsFieldRegistrar.addInt(settings, "feed_event_post_delay_interval");
        SettingsFieldRegistrar.addInt(settings, "feed_follow_path_switch");
        SettingsFieldRegistrar.addInt(settings, "feed_fyp_path_switch");
        SettingsFieldRegistrar.addInt(settings, "feed_live_card_strategy");
        SettingsFieldRegistrar.addInt(settings, "feed_load_more_count_trigger_opt");
        SettingsFieldRegistrar.addObject(settings, "feed_load_more_scroll_opt");
        SettingsFieldRegistrar.addInt(settings, "feed_long_press_options_layout_opt");
        // feed_long_press_options_order is a string array while
        // feed_long_press_options_layout_opt, just above, is an int.
        SettingsFieldRegistrar.addStringArray(settings, "feed_long_press_options_order");
        SettingsFieldRegistrar.addInt(settings, "feed_min_brightness");
        SettingsFieldRegistrar.addInt(settings, "feed_mini_screen_opt");
        SettingsFieldRegistrar.addInt(settings, "feed_opt_context");
        SettingsFieldRegistrar.addInt(settings, "feed_opt_fps_phrase_1");
        SettingsFieldRegistrar.addBoolean(settings, "feed_pre_load_more_ui_opt");
        SettingsFieldRegistrar.addInt(settings, "feed_preload_count_exp");
        SettingsFieldRegistrar.addInt(settings, "feed_preload_request_delay_opt");
        SettingsFieldRegistrar.addInt(settings, "feed_rec_params_upload_cpu_info_exp");
        SettingsFieldRegistrar.addInt(settings, "feed_rec_params_upload_item_size");
        SettingsFieldRegistrar.addInt(settings, "feed_recommend_params_upload_3440");
        SettingsFieldRegistrar.addInt(settings, "feed_request_priority_exp");
        SettingsFieldRegistrar.addBoolean(settings, "feed_request_state_opt_2024");
        SettingsFieldRegistrar.addInt(settings, "feed_retry_avoid_nonetwork");
        SettingsFieldRegistrar.addInt(settings, "feed_retry_interceptor");
        SettingsFieldRegistrar.addBoolean(settings, "feed_show_loading_progress");
        SettingsFieldRegistrar.addBoolean(settings, "feed_show_loading_random_speed");
        SettingsFieldRegistrar.addInt(settings, "feed_socket_timeout");
        SettingsFieldRegistrar.addInt(settings, "feed_ui_optimize_lines");
        SettingsFieldRegistrar.addInt(settings, "feed_vertical_slide");
        SettingsFieldRegistrar.addInt(settings, "feed_view_pager_opt_exp");
        SettingsFieldRegistrar.addObject(settings, "feedback_conf");
        SettingsFieldRegistrar.addBoolean(settings, "feedback_record_enable");
        SettingsFieldRegistrar.addInt(settings, "fetch_ads_max_interval");
        SettingsFieldRegistrar.addInt(settings, "find_friends");
        SettingsFieldRegistrar.addInt(settings, "first_install_time");
        SettingsFieldRegistrar.addBoolean(settings, "first_launch_login_show_route_opt");
        SettingsFieldRegistrar.addBoolean(settings, "fix_ava_login");
        SettingsFieldRegistrar.addInt(settings, "fix_avatar_preload_crash");
        SettingsFieldRegistrar.addInt(settings, "fix_bad_notification");
        SettingsFieldRegistrar.addBoolean(settings, "fix_cookie_manager_lancet");
        SettingsFieldRegistrar.addBoolean(settings, "fix_email_age_gate");
        SettingsFieldRegistrar.addInt(settings, "fix_fresco_memory");
        SettingsFieldRegistrar.addInt(settings, "fix_looper_prepare_for_network_observer");
        SettingsFieldRegistrar.addBoolean(settings, "fix_overly_sensitive_touch_gestures");
        SettingsFieldRegistrar.addInt(settings, "fix_video_desc_limit_for_ad");
        SettingsFieldRegistrar.addInt(settings, "fix_video_desc_view_limit");
        // flexible_update_strategy is an object among int and boolean neighbours. If a
        // DeclaredConfigRegistry entry declares this key, the prune step later removes it from
        // settings whatever this call did.
        SettingsFieldRegistrar.addObject(settings, "flexible_update_strategy");
        SettingsFieldRegistrar.addInt(settings, "follow_api_governance");
        SettingsFieldRegistrar.addInt(settings, "follow_mob_governance_round2");
        SettingsFieldRegistrar.addInt(settings, "font_replace_v3010");
        SettingsFieldRegistrar.addBoolean(settings, "forbid_local_watermark");
        SettingsFieldRegistrar.addInt(settings, "force_first_video_soft_decode");
        SettingsFieldRegistrar.addBoolean(settings, "fps_config_update_fix");
        SettingsFieldRegistrar.addInt(settings, "fps_tracer_fix_exp");
        SettingsFieldRegistrar.addInt(settings, "fresco_biz_type_settings");
        SettingsFieldRegistrar.addStringArray(settings, "fresco_cache_key_use_path_white_list");
        SettingsFieldRegistrar.addInt(settings, "fresco_get_data_source_opt_2");
        SettingsFieldRegistrar.addInt(settings, "fresco_image_optimize_mode");
        SettingsFieldRegistrar.addInt(settings, "fresco_opt_exp");
        SettingsFieldRegistrar.addBoolean(settings, "friend_tab_red_dot_with_polling");
        SettingsFieldRegistrar.addInt(settings, "friends_check_muf_count");
        SettingsFieldRegistrar.addBoolean(settings, "friends_redot_enable");
        SettingsFieldRegistrar.addBoolean(settings, "friends_tab_enable");
        // The friends_tab_ keys ending in _seconds are ints, while qr_code_expired_time_seconds
        // and qr_code_fetch_time_seconds further down are longs. Keys named in the same unit are
        // not the same width.
        SettingsFieldRegistrar.addInt(settings, "friends_tab_feed_played_items_record_expire_time_seconds");
        SettingsFieldRegistrar.addInt(settings, "friends_tab_preload_ttl_setting_seconds");
        SettingsFieldRegistrar.addInt(settings, "friends_tab_red_dot_polling_interval_seconds");
        SettingsFieldRegistrar.addInt(settings, "friends_tab_report_played_items_count_limit");
        SettingsFieldRegistrar.addInt(settings, "fyp_auto_scroll");
        SettingsFieldRegistrar.addInt(settings, "fyp_auto_scroll_not_support_ad");
        SettingsFieldRegistrar.addInt(settings, "fyp_follow_type");
        SettingsFieldRegistrar.addStringArray(settings, "gecko_downgrade_channels");
        SettingsFieldRegistrar.addObject(settings, "gecko_download_resume");
        SettingsFieldRegistrar.addObject(settings, "general_quick_preload_config");
        SettingsFieldRegistrar.addObject(settings, "gradient_punish_warning");
        SettingsFieldRegistrar.addInt(settings, "gson_opt_exp");
        SettingsFieldRegistrar.addInt(settings, "hashtag_open_search");
        SettingsFieldRegistrar.addInt(settings, "headless_lynxview");
        // headless_ready_event_sample is a float. Other keys ending in _sample, such as
        // resource_loader_sample, are floats too, but the one near the end of the list is chosen
        // by its own call like any other.
        SettingsFieldRegistrar.addFloat(settings, "headless_ready_event_sample");
        SettingsFieldRegistrar.addObject(settings, "helios_settings");
        SettingsFieldRegistrar.addInt(settings, "hide_ui_when_dragging_exp");
        SettingsFieldRegistrar.addInt(settings, "horae_ability_type");
        SettingsFieldRegistrar.addInt(settings, "hwdec_list_read_opt");
        SettingsFieldRegistrar.addInt(settings, "idempotent_split");
        SettingsFieldRegistrar.addInt(settings, "idempotent_split_retry_count");
        SettingsFieldRegistrar.addInt(settings, "identify_marketplace_ab");
        SettingsFieldRegistrar.addObject(settings, "im_contact_update_freq");
        SettingsFieldRegistrar.addInt(settings, "im_pre_connect_delay");
        SettingsFieldRegistrar.addObject(settings, "image_scale_config");
        SettingsFieldRegistrar.addObject(settings, "image_scale_url_list");
        SettingsFieldRegistrar.addInt(settings, "immersion_bar_opt");
        SettingsFieldRegistrar.addObject(settings, "in_app_push_pull_delay_time");
        SettingsFieldRegistrar.addInt(settings, "in_camera2_black_list");
        SettingsFieldRegistrar.addInt(settings, "inapp_update_switch_strategy");
        SettingsFieldRegistrar.addObject(settings, "inapp_upgrade_config");
        SettingsFieldRegistrar.addBoolean(settings, "inbox_click_timeout_feedback");
        SettingsFieldRegistrar.addInt(settings, "inbox_notice_recommendation_cold_start_freq_ctrl");
        SettingsFieldRegistrar.addInt(settings, "inbox_notice_recommendation_v2_group");
        SettingsFieldRegistrar.addInt(settings, "inbox_rec_notice_lite_follower_count_limit");
        SettingsFieldRegistrar.addInt(settings, "inbox_rec_notice_lite_friends_count_limit");
        SettingsFieldRegistrar.addInt(settings, "inbox_refined_preload");
        SettingsFieldRegistrar.addObject(settings, "inner_push_limit_settings");
        SettingsFieldRegistrar.addBoolean(settings, "install_referrer_switcher");
        SettingsFieldRegistrar.addObject(settings, "intent_scheme_intercept_config");
        SettingsFieldRegistrar.addObject(settings, "ipc_net_opt");
        SettingsFieldRegistrar.addObject(settings, "ipc_opt");
        SettingsFieldRegistrar.addBoolean(settings, "ipc_opt_result");
        SettingsFieldRegistrar.addInt(settings, "is_engine_preloader_force_use_okhttp");
        SettingsFieldRegistrar.addBoolean(settings, "is_record_last_network_speed_enabled");
        SettingsFieldRegistrar.addObject(settings, "jank_data_manager_setting");
        SettingsFieldRegistrar.addInt(settings, "jato_enable_feature");
        SettingsFieldRegistrar.addBoolean(settings, "jato_hwlayer_opt");
        SettingsFieldRegistrar.addBoolean(settings, "jato_progress_bar_opt");
        SettingsFieldRegistrar.addBoolean(settings, "jump_to_network_setting");
        SettingsFieldRegistrar.addInt(settings, "keva_repo_load_opt");
        SettingsFieldRegistrar.addInt(settings, "keva_repo_load_opt_phrase_two");
        SettingsFieldRegistrar.addInt(settings, "language_error_fix");
        // launching_glprio_command is a plain string. The list has no command-specific adder, so
        // text values of any kind go through addString.
        SettingsFieldRegistrar.addString(settings, "launching_glprio_command");
        SettingsFieldRegistrar.addBoolean(settings, "libra_publish_test_ul");
        SettingsFieldRegistrar.addBoolean(settings, "like_with_follow_experiment");
        SettingsFieldRegistrar.addInt(settings, "lite_api_comment_list_enable");
        SettingsFieldRegistrar.addInt(settings, "lite_api_comment_reply_list_enable");
        SettingsFieldRegistrar.addBoolean(settings, "lite_api_follower_list_enable");
        SettingsFieldRegistrar.addBoolean(settings, "lite_api_following_list_enable");
        SettingsFieldRegistrar.addInt(settings, "lite_auto_volume");
        SettingsFieldRegistrar.addInt(settings, "lite_camera_promotion_create_video");
        // The lite_ block carries several string arrays, including
        // lite_close_native_prefetch_list, lite_emoji_lynx_page and lite_enable_code_cache,
        // between int and boolean keys.
        SettingsFieldRegistrar.addStringArray(settings, "lite_close_native_prefetch_list");
        SettingsFieldRegistrar.addString(settings, "lite_creative_upload_config");
        SettingsFieldRegistrar.addString(settings, "lite_dm_introduce_url");
        SettingsFieldRegistrar.addBoolean(settings, "lite_editor_resolution_opt");
        SettingsFieldRegistrar.addInt(settings, "lite_emoji_lynx_compat");
        SettingsFieldRegistrar.addStringArray(settings, "lite_emoji_lynx_page");
        SettingsFieldRegistrar.addStringArray(settings, "lite_enable_code_cache");
        SettingsFieldRegistrar.addBoolean(settings, "lite_enable_publish_high_resolution_opt");
        SettingsFieldRegistrar.addBoolean(settings, "lite_enable_restricted_mode");
        SettingsFieldRegistrar.addBoolean(settings, "lite_enable_special_plus");
        SettingsFieldRegistrar.addInt(settings, "lite_end_populate_delay_time");
        SettingsFieldRegistrar.addBoolean(settings, "lite_fb_upload");
        SettingsFieldRegistrar.addObject(settings, "lite_feed_cache_commerce_config");
        SettingsFieldRegistrar.addInt(settings, "lite_fix_collect_callbacks_anr");
        SettingsFieldRegistrar.addObject(settings, "lite_gecko_config");
        SettingsFieldRegistrar.addBoolean(settings, "lite_global_create_view_async");
        SettingsFieldRegistrar.addBoolean(settings, "lite_hw_decode_force");
        // lite_hw_decode_resolution, lite_login_channels and lite_login_highlight_channels are
        // strings, not string arrays, although lite_lynx_page_cache, just after them, is a string
        // array.
        SettingsFieldRegistrar.addString(settings, "lite_hw_decode_resolution");
        SettingsFieldRegistrar.addString(settings, "lite_login_channels");
        SettingsFieldRegistrar.addString(settings, "lite_login_highlight_channels");
        SettingsFieldRegistrar.addStringArray(settings, "lite_lynx_page_cache");
        SettingsFieldRegistrar.addString(settings, "lite_lynx_schema_cdn");
        SettingsFieldRegistrar.addObject(settings, "lite_new_aweme_type");
        SettingsFieldRegistrar.addBoolean(settings, "lite_notice_api_enable");
        SettingsFieldRegistrar.addObject(settings, "lite_offline_mode_config");
        SettingsFieldRegistrar.addObject(settings, "lite_privacy_schema_settings");
        SettingsFieldRegistrar.addObject(settings, "lite_profile_schema_settings");
        SettingsFieldRegistrar.addInt(settings, "lite_public_items_list_refactor");
        SettingsFieldRegistrar.addBoolean(settings, "lite_publish_hevc_use_high_resolution");
        SettingsFieldRegistrar.addBoolean(settings, "lite_publish_use_hevc");
        SettingsFieldRegistrar.addInt(settings, "lite_queuedwork_opt");
        SettingsFieldRegistrar.addInt(settings, "lite_queuedwork_sleep");
        SettingsFieldRegistrar.addObject(settings, "lite_rec_user_local_opt_config");
        SettingsFieldRegistrar.addInt(settings, "lite_rec_user_local_optimize");
        SettingsFieldRegistrar.addInt(settings, "lite_remove_tnc");
        SettingsFieldRegistrar.addInt(settings, "lite_search_inflow_rs");
        SettingsFieldRegistrar.addInt(settings, "lite_search_ssr");
        SettingsFieldRegistrar.addInt(settings, "lite_search_ssr_request_count");
        SettingsFieldRegistrar.addBoolean(settings, "lite_share_built_in_template_v3");
        SettingsFieldRegistrar.addInt(settings, "lite_share_contacts_sort");
        SettingsFieldRegistrar.addObject(settings, "lite_special_plus_conf");
        SettingsFieldRegistrar.addBoolean(settings, "lite_studio_quick_promo_plus");
        SettingsFieldRegistrar.addInt(settings, "lite_texture_view_opt");
        SettingsFieldRegistrar.addInt(settings, "lite_tools_pre_upload");
        SettingsFieldRegistrar.addInt(settings, "lite_try_common_lock_opt");
        SettingsFieldRegistrar.addInt(settings, "lite_upload_fps_limited");
        SettingsFieldRegistrar.addInt(settings, "lite_user_detail_other_default_refactoring");
        SettingsFieldRegistrar.addInt(settings, "lite_ws_log_report");
        SettingsFieldRegistrar.addBoolean(settings, "live_performance_opt");
        SettingsFieldRegistrar.addBoolean(settings, "load_build_in_res_improve");
        SettingsFieldRegistrar.addObject(settings, "local_push_setting");
        SettingsFieldRegistrar.addInt(settings, "local_shunt_experiment");
        SettingsFieldRegistrar.addInt(settings, "local_skip_select_birate");
        SettingsFieldRegistrar.addInt(settings, "localserver_file_extend_size");
        SettingsFieldRegistrar.addString(settings, "localtest_effect_inhouse_property");
        SettingsFieldRegistrar.addObject(settings, "lock_opt");
        // login_Container keeps its uppercase C and sorts before login_channel_dynamic_settings
        // because of it. A lowercase spelling would be a different key.
        SettingsFieldRegistrar.addBoolean(settings, "login_Container");
        SettingsFieldRegistrar.addBoolean(settings, "login_channel_dynamic_settings");
        SettingsFieldRegistrar.addInt(settings, "login_highlight");
        SettingsFieldRegistrar.addInt(settings, "long_press_share");
        SettingsFieldRegistrar.addBoolean(settings, "long_video_permitted");
        // long_video_threshold goes through addLong, unlike allow_long_video_threshold near the
        // top of the list, which is an int.
        SettingsFieldRegistrar.addLong(settings, "long_video_threshold");
        SettingsFieldRegistrar.addObject(settings, "low_image_resolution_list");
        SettingsFieldRegistrar.addBoolean(settings, "lynx_language_opt");
        SettingsFieldRegistrar.addStringArray(settings, "lynx_ng_or_no_diff_page");
        SettingsFieldRegistrar.addBoolean(settings, "lynx_prefetch_enable");
        SettingsFieldRegistrar.addInt(settings, "lynx_shared_object_opt_v3");
        SettingsFieldRegistrar.addInt(settings, "lynx_sticker_delay_setting");
        // main_activity_recycled_ab_tt_lite is a float, read in this class through getFloat or
        // L(key, someFloat).
        SettingsFieldRegistrar.addFloat(settings, "main_activity_recycled_ab_tt_lite");
        SettingsFieldRegistrar.addString(settings, "main_app_id");
        SettingsFieldRegistrar.addInt(settings, "main_associated_thread_priority");
        SettingsFieldRegistrar.addInt(settings, "main_thread_priority_opt");
        SettingsFieldRegistrar.addBoolean(settings, "market_place_comment_enable");
        SettingsFieldRegistrar.addInt(settings, "memory_leak_fix_aggregation");
        SettingsFieldRegistrar.addStringArray(settings, "miui_activity_allow_list");
        SettingsFieldRegistrar.addObject(settings, "ml_scene_report_config");
        SettingsFieldRegistrar.addInt(settings, "monitor_current");
        SettingsFieldRegistrar.addInt(settings, "monitor_switcher");
        SettingsFieldRegistrar.addInt(settings, "mtk_hardware_decode_opt_choose_device_limit");
        SettingsFieldRegistrar.addInt(settings, "mtk_hardware_decode_opt_height_limit");
        SettingsFieldRegistrar.addObject(settings, "mtk_power_vr_optimizer");
        // The multidimensional_ keys come as object configs followed by boolean switches, for
        // example multidimensional_bitrate_curve_config_additional and _global with
        // multidimensional_bitrate_curve_switch. Each half is registered separately, so removing
        // one leaves the other.
        SettingsFieldRegistrar.addObject(settings, "multidimensional_bitrate_curve_config_additional");
        SettingsFieldRegistrar.addObject(settings, "multidimensional_bitrate_curve_config_global");
        SettingsFieldRegistrar.addBoolean(settings, "multidimensional_bitrate_curve_switch");
        SettingsFieldRegistrar.addObject(settings, "multidimensional_bitrate_filter_config_additional");
        SettingsFieldRegistrar.addObject(settings, "multidimensional_bitrate_filter_config_global");
        SettingsFieldRegistrar.addBoolean(settings, "multidimensional_bitrate_filter_switch");
        SettingsFieldRegistrar.addObject(settings, "multidimensional_bitrate_priority_config");
        SettingsFieldRegistrar.addBoolean(settings, "multidimensional_dynamic_socket_timeout_switch");
        SettingsFieldRegistrar.addObject(settings, "multidimensional_preload_task_config_global");
        SettingsFieldRegistrar.addBoolean(settings, "multidimensional_preload_task_switch");
        SettingsFieldRegistrar.addObject(settings, "multidimensional_socket_timeout_config_global");
        // music_cover_new_default is a boolean and music_cover_new_placeholder_2 an int. Their
        // shared stem does not tie their types together.
        SettingsFieldRegistrar.addBoolean(settings, "music_cover_new_default");
        SettingsFieldRegistrar.addInt(settings, "music_cover_new_placeholder_2");
        SettingsFieldRegistrar.addInt(settings, "music_cover_opt");
        SettingsFieldRegistrar.addInt(settings, "music_detail_pre_download");
        SettingsFieldRegistrar.addInt(settings, "music_exp_optimize");
        SettingsFieldRegistrar.addInt(settings, "music_path_switch");
        SettingsFieldRegistrar.addInt(settings, "music_title_opt");
        SettingsFieldRegistrar.addInt(settings, "muted_video_creator_ui");
        SettingsFieldRegistrar.addInt(settings, "muted_video_viewer_ui");
        SettingsFieldRegistrar.addInt(settings, "nearby_transfer_available_space_in_mb");
        SettingsFieldRegistrar.addBoolean(settings, "need_show_wallpaper_setting_entrance");
        SettingsFieldRegistrar.addBoolean(settings, "need_use_aweme_cache");
        SettingsFieldRegistrar.addObject(settings, "net_common_time_out_ul");
        SettingsFieldRegistrar.addInt(settings, "network_init_opt_v5");
        SettingsFieldRegistrar.addInt(settings, "network_thread_pool_opt");
        SettingsFieldRegistrar.addInt(settings, "new_user_4_exp");
        SettingsFieldRegistrar.addBoolean(settings, "new_user_enable_dm");
        SettingsFieldRegistrar.addInt(settings, "new_video_desc_use_hwlayer");
        SettingsFieldRegistrar.addInt(settings, "new_video_desc_view");
        SettingsFieldRegistrar.addBoolean(settings, "no_network_auto_refresh_ul2");
        SettingsFieldRegistrar.addInt(settings, "no_network_check_config_ul");
        SettingsFieldRegistrar.addInt(settings, "none_ssa_br_dm_flip_round2");
        SettingsFieldRegistrar.addBoolean(settings, "offline_session_lancet_switch");
        SettingsFieldRegistrar.addObject(settings, "often_watch_pages_exp");
        SettingsFieldRegistrar.addBoolean(settings, "omsdk_init_task_type_is_main");
        SettingsFieldRegistrar.addInt(settings, "open_brightness_adjust");
        // open_dex_thresholder_ul is a long. Its spelling is part of the exact key and stays as
        // written.
        SettingsFieldRegistrar.addLong(settings, "open_dex_thresholder_ul");
        SettingsFieldRegistrar.addBoolean(settings, "open_perimission_page_strategy");
        SettingsFieldRegistrar.addBoolean(settings, "open_ulthar_tracker_v2");
        SettingsFieldRegistrar.addInt(settings, "opt_textview_measure");
        SettingsFieldRegistrar.addInt(settings, "p2p_stragety_expired_time");
        SettingsFieldRegistrar.addInt(settings, "p2p_stragety_max_buffering_time");
        SettingsFieldRegistrar.addInt(settings, "p2p_stragety_max_leave_wait_time");
        SettingsFieldRegistrar.addInt(settings, "p2p_stragety_min_play_num");
        // page_selected_idle_delay_time_exp is a long, while most delay keys elsewhere, such as
        // restore_view_pager_preload_delay_time, are ints.
        SettingsFieldRegistrar.addLong(settings, "page_selected_idle_delay_time_exp");
        SettingsFieldRegistrar.addString(settings, "passport_api_monitoring_filter");
        SettingsFieldRegistrar.addInt(settings, "performance_aggregation_2_exp");
        SettingsFieldRegistrar.addBoolean(settings, "photo_mode_auto_play_image");
        // photo_mode_default_crop_full_screen_tolerance is a double, while the photo_mode_ keys
        // around it are int, boolean or object.
        SettingsFieldRegistrar.addDouble(settings, "photo_mode_default_crop_full_screen_tolerance");
        SettingsFieldRegistrar.addInt(settings, "photo_mode_diskcache_max_size");
        SettingsFieldRegistrar.addInt(settings, "photo_mode_diskcache_opt");
        SettingsFieldRegistrar.addObject(settings, "photo_mode_preview_size");
        SettingsFieldRegistrar.addInt(settings, "photo_mode_publish_content_max_limit_count");
        SettingsFieldRegistrar.addObject(settings, "photo_mode_save_local_size");
        SettingsFieldRegistrar.addObject(settings, "photo_mode_synthetic_size");
        SettingsFieldRegistrar.addInt(settings, "photo_mode_view_pager_scroll_opt");
        SettingsFieldRegistrar.addInt(settings, "photo_upload_size_config");
        SettingsFieldRegistrar.addInt(settings, "player_ab_backup_dns_type");
        SettingsFieldRegistrar.addInt(settings, "player_ab_main_dns_type");
        // The player_ block mixes every adder: objects such as player_buffer_config_data, strings
        // such as player_medialoader_own_dns_host, booleans and many ints. Each new key gets the
        // call matching its own type.
        SettingsFieldRegistrar.addObject(settings, "player_buffer_config_data");
        SettingsFieldRegistrar.addInt(settings, "player_cache_max_size_ul_v2");
        SettingsFieldRegistrar.addInt(settings, "player_cold_start_prerender");
        SettingsFieldRegistrar.addInt(settings, "player_dash_403_fallback");
        SettingsFieldRegistrar.addInt(settings, "player_dash_audio_time_range");
        SettingsFieldRegistrar.addInt(settings, "player_dash_range_mode");
        SettingsFieldRegistrar.addInt(settings, "player_dash_video_time_range");
        SettingsFieldRegistrar.addInt(settings, "player_data_module_plan_choose_exp_20220228");
        SettingsFieldRegistrar.addObject(settings, "player_detail_video_preload_opt");
        SettingsFieldRegistrar.addObject(settings, "player_dynamic_option_config");
        SettingsFieldRegistrar.addBoolean(settings, "player_dynamic_option_read_prompt");
        SettingsFieldRegistrar.addBoolean(settings, "player_dynamic_option_read_string_fix");
        SettingsFieldRegistrar.addInt(settings, "player_enable_buffer_config");
        SettingsFieldRegistrar.addInt(settings, "player_enable_debug_log");
        SettingsFieldRegistrar.addInt(settings, "player_enable_hw_dec_fix_list_decode");
        SettingsFieldRegistrar.addBoolean(settings, "player_enable_mdl2_exp");
        SettingsFieldRegistrar.addBoolean(settings, "player_enable_media_net_exp");
        SettingsFieldRegistrar.addBoolean(settings, "player_enable_pcdn_exp");
        SettingsFieldRegistrar.addInt(settings, "player_enable_reuse_mtk_hw_workaround");
        SettingsFieldRegistrar.addInt(settings, "player_enable_volume_balance");
        SettingsFieldRegistrar.addString(settings, "player_exo_opt_params");
        SettingsFieldRegistrar.addInt(settings, "player_global_force_soft_decode");
        SettingsFieldRegistrar.addInt(settings, "player_kit_init_opt");
        SettingsFieldRegistrar.addInt(settings, "player_mdl_seek_reopen");
        SettingsFieldRegistrar.addInt(settings, "player_medialoader_enable_dns_parallel");
        SettingsFieldRegistrar.addInt(settings, "player_medialoader_enable_dns_refresh");
        SettingsFieldRegistrar.addInt(settings, "player_medialoader_enable_file_extend_buffer");
        SettingsFieldRegistrar.addInt(settings, "player_medialoader_enable_preconnect");
        SettingsFieldRegistrar.addInt(settings, "player_medialoader_enable_tls_session_reuse");
        SettingsFieldRegistrar.addString(settings, "player_medialoader_google_dns_host");
        SettingsFieldRegistrar.addString(settings, "player_medialoader_own_dns_host");
        SettingsFieldRegistrar.addInt(settings, "player_medialoader_preconnect_num");
        SettingsFieldRegistrar.addInt(settings, "player_medialoader_tls_version");
        SettingsFieldRegistrar.addBoolean(settings, "player_mob_enable_stop_info_exp");
        SettingsFieldRegistrar.addBoolean(settings, "player_mtk_bytevc1_block_list_remove_6765_exp");
        SettingsFieldRegistrar.addInt(settings, "player_net_buffering_threshold_exp");
        SettingsFieldRegistrar.addBoolean(settings, "player_network_speed_persist_opt_enable");
        SettingsFieldRegistrar.addInt(settings, "player_option_cache");
        SettingsFieldRegistrar.addBoolean(settings, "player_page_change_resume_exp");
        SettingsFieldRegistrar.addInt(settings, "player_plan_choose_exp_20220228");
        SettingsFieldRegistrar.addInt(settings, "player_play_start_time_storge_opt");
        SettingsFieldRegistrar.addObject(settings, "player_preload_light_weight_config_exp");
        SettingsFieldRegistrar.addObject(settings, "player_preload_threshold_exp");
        SettingsFieldRegistrar.addInt(settings, "player_preload_v3");
        SettingsFieldRegistrar.addInt(settings, "player_prerender_buffer_trigger_enable");
        SettingsFieldRegistrar.addInt(settings, "player_prerender_buffered_percent");
        SettingsFieldRegistrar.addInt(settings, "player_prerender_check_cache_size");
        SettingsFieldRegistrar.addInt(settings, "player_prerender_cover_need");
        SettingsFieldRegistrar.addInt(settings, "player_prerender_download_done_check_enable");
        SettingsFieldRegistrar.addInt(settings, "player_prerender_enable");
        SettingsFieldRegistrar.addInt(settings, "player_prerender_enable_exp");
        SettingsFieldRegistrar.addInt(settings, "player_prerender_first_frame_check_enable");
        SettingsFieldRegistrar.addInt(settings, "player_prerender_need_check_cache");
        SettingsFieldRegistrar.addInt(settings, "player_prerender_need_scroll_check_cache");
        SettingsFieldRegistrar.addBoolean(settings, "player_prerender_surface_slow_set_fix");
        SettingsFieldRegistrar.addInt(settings, "player_reset_when_stop");
        SettingsFieldRegistrar.addInt(settings, "player_reuse_engine");
        SettingsFieldRegistrar.addInt(settings, "player_schedule_on_render");
        SettingsFieldRegistrar.addInt(settings, "player_scroll_prerender_enable");
        SettingsFieldRegistrar.addInt(settings, "player_sdk_loading_opt_foreground");
        // player_singleton is a boolean, while the player_v3_ keys below it are all ints, pool
        // sizes and enable switches alike.
        SettingsFieldRegistrar.addBoolean(settings, "player_singleton");
        SettingsFieldRegistrar.addInt(settings, "player_skip_find_stream_info");
        SettingsFieldRegistrar.addInt(settings, "player_software_decode_block_opt_enable_exp");
        SettingsFieldRegistrar.addInt(settings, "player_speed_algo_exp");
        SettingsFieldRegistrar.addBoolean(settings, "player_sr_ignore_resolution_limit");
        SettingsFieldRegistrar.addInt(settings, "player_sr_max_height");
        SettingsFieldRegistrar.addInt(settings, "player_sr_max_width");
        SettingsFieldRegistrar.addBoolean(settings, "player_start_play_water_block_enable");
        SettingsFieldRegistrar.addBoolean(settings, "player_start_play_water_block_onleave_enable");
        SettingsFieldRegistrar.addObject(settings, "player_startup_preload_config_exp");
        SettingsFieldRegistrar.addObject(settings, "player_startup_preload_play_order_exp");
        SettingsFieldRegistrar.addInt(settings, "player_super_resolution_algorithm_type");
        SettingsFieldRegistrar.addInt(settings, "player_tls_earlydata_enable");
        SettingsFieldRegistrar.addObject(settings, "player_type_v2");
        SettingsFieldRegistrar.addObject(settings, "player_unified_ab_config");
        SettingsFieldRegistrar.addInt(settings, "player_use_codecpool");
        SettingsFieldRegistrar.addInt(settings, "player_use_native_render_soft_decode");
        SettingsFieldRegistrar.addBoolean(settings, "player_use_video_texture_renderer");
        SettingsFieldRegistrar.addBoolean(settings, "player_use_video_texture_renderer_reverse");
        SettingsFieldRegistrar.addInt(settings, "player_v3_mtk_bytevc1_reuse_enable");
        SettingsFieldRegistrar.addInt(settings, "player_v3_mtk_pool_core_size");
        SettingsFieldRegistrar.addInt(settings, "player_v3_mtk_pool_max_size");
        SettingsFieldRegistrar.addInt(settings, "player_v3_mtk_session_pool_size");
        SettingsFieldRegistrar.addInt(settings, "player_v3_mtk_session_reuse_enable");
        SettingsFieldRegistrar.addInt(settings, "player_v3_pool_core_size");
        SettingsFieldRegistrar.addInt(settings, "player_v3_pool_max_size");
        SettingsFieldRegistrar.addInt(settings, "player_v3_session_pool_size");
        SettingsFieldRegistrar.addInt(settings, "player_v3_session_reuse_codec_type_enable");
        SettingsFieldRegistrar.addInt(settings, "player_v3_session_reuse_enable");
        SettingsFieldRegistrar.addInt(settings, "player_v3_single_reuse_h264_enable");
        SettingsFieldRegistrar.addInt(settings, "player_v3_up_force_enable");
        SettingsFieldRegistrar.addInt(settings, "player_v3_up_mtk_enable");
        SettingsFieldRegistrar.addObject(settings, "player_volume_balance_data");
        // player_volume_loud_unity_exp is a float, while player_volume_balance_data, just above,
        // is an object and player_enable_volume_balance an int.
        SettingsFieldRegistrar.addFloat(settings, "player_volume_loud_unity_exp");
        SettingsFieldRegistrar.addObject(settings, "playtime_ml");
        SettingsFieldRegistrar.addObject(settings, "popup_block_list");
        // post_request_monitor is a float. A monitor-style name does not make a key a boolean
        // here.
        SettingsFieldRegistrar.addFloat(settings, "post_request_monitor");
        SettingsFieldRegistrar.addInt(settings, "pps_local_push_v3");
        SettingsFieldRegistrar.addObject(settings, "praise_settings");
        SettingsFieldRegistrar.addObject(settings, "preinstall_settings_ul");
        SettingsFieldRegistrar.addObject(settings, "preload_jsb_for_build_in_schema");
        SettingsFieldRegistrar.addInt(settings, "preloader_type");
        SettingsFieldRegistrar.addInt(settings, "prerender_play_progress_enable_exp");
        SettingsFieldRegistrar.addObject(settings, "prerender_play_progress_list_exp");
        SettingsFieldRegistrar.addBoolean(settings, "prevent_push_topview");
        SettingsFieldRegistrar.addString(settings, "prioritize_login_channels");
        SettingsFieldRegistrar.addBoolean(settings, "prioritize_login_new_strategy");
        SettingsFieldRegistrar.addString(settings, "priority_region");
        SettingsFieldRegistrar.addObject(settings, "profile_ad_client");
        SettingsFieldRegistrar.addInt(settings, "profile_ad_experiment");
        SettingsFieldRegistrar.addInt(settings, "profile_add_message_button");
        SettingsFieldRegistrar.addInt(settings, "profile_more_user_icon_change");
        SettingsFieldRegistrar.addInt(settings, "profile_new_followers_notice");
        SettingsFieldRegistrar.addInt(settings, "profile_rec_user_auth");
        SettingsFieldRegistrar.addObject(settings, "profile_recommend_card_config");
        SettingsFieldRegistrar.addObject(settings, "profile_viewers");
        SettingsFieldRegistrar.addObject(settings, "profile_views_config");
        SettingsFieldRegistrar.addObject(settings, "promote_config");
        SettingsFieldRegistrar.addInt(settings, "promote_creation_next_lite");
        SettingsFieldRegistrar.addString(settings, "promote_entrance_click_url_lite");
        SettingsFieldRegistrar.addObject(settings, "promote_entrance_schema_lite");
        SettingsFieldRegistrar.addObject(settings, "promote_entrance_schema_pia_lite");
        SettingsFieldRegistrar.addObject(settings, "promote_entrance_use_pia_lite");
        SettingsFieldRegistrar.addBoolean(settings, "publish_auto_retry_after_failure");
        // publish_debug_delay_ms is a long, while publish_retry_timeout below is an int. The
        // publish_ keys follow no single width for time values.
        SettingsFieldRegistrar.addLong(settings, "publish_debug_delay_ms");
        SettingsFieldRegistrar.addInt(settings, "publish_debug_mock_failed_randomly");
        SettingsFieldRegistrar.addBoolean(settings, "publish_debug_mock_save2camera_failed");
        SettingsFieldRegistrar.addBoolean(settings, "publish_disable_clear_recover_info");
        SettingsFieldRegistrar.addInt(settings, "publish_failed_panel_auto_dismiss");
        SettingsFieldRegistrar.addBoolean(settings, "publish_failed_panel_expand_click_area");
        SettingsFieldRegistrar.addInt(settings, "publish_increment_retry_count");
        SettingsFieldRegistrar.addInt(settings, "publish_jump_to_fyp");
        SettingsFieldRegistrar.addInt(settings, "publish_log_max_length");
        SettingsFieldRegistrar.addInt(settings, "publish_play_with_local_file");
        SettingsFieldRegistrar.addInt(settings, "publish_privacy_account_confirm");
        SettingsFieldRegistrar.addBoolean(settings, "publish_retry_reuse_last_success");
        SettingsFieldRegistrar.addInt(settings, "publish_retry_timeout");
        SettingsFieldRegistrar.addBoolean(settings, "publish_retry_timing_increase");
        SettingsFieldRegistrar.addInt(settings, "publish_upload_retry_count");
        SettingsFieldRegistrar.addInt(settings, "push_anr_opt_exp");
        SettingsFieldRegistrar.addInt(settings, "push_notify_status_upload_opt");
        SettingsFieldRegistrar.addInt(settings, "push_permission_guide");
        SettingsFieldRegistrar.addInt(settings, "push_permission_guide_close_period");
        SettingsFieldRegistrar.addInt(settings, "push_permission_guide_frequency");
        SettingsFieldRegistrar.addInt(settings, "push_permission_guide_new_user_period");
        SettingsFieldRegistrar.addInt(settings, "push_permission_guide_period");
        SettingsFieldRegistrar.addInt(settings, "push_status_check");
        SettingsFieldRegistrar.addInt(settings, "push_status_upload_scheduling");
        SettingsFieldRegistrar.addInt(settings, "push_status_upload_scheduling_interval_hour");
        SettingsFieldRegistrar.addBoolean(settings, "qr_code_enable");
        // qr_code_expired_time_seconds and qr_code_fetch_time_seconds are longs, and
        // qr_code_enable, just above them, is a boolean.
        SettingsFieldRegistrar.addLong(settings, "qr_code_expired_time_seconds");
        SettingsFieldRegistrar.addLong(settings, "qr_code_fetch_time_seconds");
        SettingsFieldRegistrar.addString(settings, "rec_big_card_bgm");
        SettingsFieldRegistrar.addString(settings, "rec_big_card_bgm_backup");
        SettingsFieldRegistrar.addInt(settings, "rec_user_big_card");
        SettingsFieldRegistrar.addInt(settings, "rec_user_big_card_min_cover_count");
        SettingsFieldRegistrar.addBoolean(settings, "recommend_mob_exp");
        SettingsFieldRegistrar.addInt(settings, "record_camera_type");
        SettingsFieldRegistrar.addInt(settings, "record_hardware_profile");
        SettingsFieldRegistrar.addInt(settings, "record_open_high_profile");
        SettingsFieldRegistrar.addBoolean(settings, "record_render_last_used_beauty");
        // record_settings is a string, not an object. A name ending in _settings does not choose
        // addObject.
        SettingsFieldRegistrar.addString(settings, "record_settings");
        SettingsFieldRegistrar.addObject(settings, "recover_account_h5_settings");
        SettingsFieldRegistrar.addInt(settings, "reduce_ab_storage_priority_1");
        SettingsFieldRegistrar.addBoolean(settings, "reduce_mask_opacity");
        SettingsFieldRegistrar.addInt(settings, "relation_auth_type");
        SettingsFieldRegistrar.addBoolean(settings, "remove_first_launch_login_panel");
        SettingsFieldRegistrar.addBoolean(settings, "remove_recover_info");
        SettingsFieldRegistrar.addInt(settings, "render_thread_opt");
        SettingsFieldRegistrar.addBoolean(settings, "replace_music_entrance_localtest");
        SettingsFieldRegistrar.addInt(settings, "repost_round_one_group");
        SettingsFieldRegistrar.addInt(settings, "request_user_feature_strategy");
        SettingsFieldRegistrar.addBoolean(settings, "res_loader_in_io");
        SettingsFieldRegistrar.addBoolean(settings, "resolve_method_fix_settings");
        // resource_loader_sample is a float, registered between boolean keys.
        SettingsFieldRegistrar.addFloat(settings, "resource_loader_sample");
        SettingsFieldRegistrar.addInt(settings, "restore_view_pager_preload_delay_time");
        SettingsFieldRegistrar.addBoolean(settings, "retry_publish_not_switch_follow");
        SettingsFieldRegistrar.addBoolean(settings, "reverse_share_button_flip");
        SettingsFieldRegistrar.addBoolean(settings, "rigger_anim_hw_layer_enabled");
        SettingsFieldRegistrar.addBoolean(settings, "rigger_anim_hw_layer_with_alpha");
        SettingsFieldRegistrar.addInt(settings, "rigger_anim_type");
        SettingsFieldRegistrar.addBoolean(settings, "rigger_custom_anim");
        SettingsFieldRegistrar.addBoolean(settings, "rigger_enable_end_view_transition_on_remove_scene");
        SettingsFieldRegistrar.addBoolean(settings, "rigger_fix_do_operation");
        SettingsFieldRegistrar.addBoolean(settings, "rigger_fix_fragment_restore");
        SettingsFieldRegistrar.addBoolean(settings, "rigger_fix_lifecycle_destroy");
        SettingsFieldRegistrar.addBoolean(settings, "rigger_no_child_after_parent_destruction");
        SettingsFieldRegistrar.addInt(settings, "ring_buffer_size");
        SettingsFieldRegistrar.addObject(settings, "roma_schema_group_lite");
        SettingsFieldRegistrar.addObject(settings, "roma_schema_group_lite_exp");
        SettingsFieldRegistrar.addInt(settings, "router_init_ensure_fix");
        SettingsFieldRegistrar.addInt(settings, "sdk_init_opt");
        SettingsFieldRegistrar.addInt(settings, "search_detail");
        SettingsFieldRegistrar.addInt(settings, "search_detail_entrance_style");
        SettingsFieldRegistrar.addObject(settings, "search_inflow_rs_config");
        SettingsFieldRegistrar.addInt(settings, "search_template_split");
        SettingsFieldRegistrar.addObject(settings, "seclink_url_config_setting");
        SettingsFieldRegistrar.addObject(settings, "send_analytics_event_data");
        SettingsFieldRegistrar.addBoolean(settings, "server_portrait_switch");
        SettingsFieldRegistrar.addBoolean(settings, "sessionless_ban_lite");
        SettingsFieldRegistrar.addInt(settings, "set_profile_name");
        SettingsFieldRegistrar.addInt(settings, "share_after_download_config");
        SettingsFieldRegistrar.addInt(settings, "share_button_flip");
        SettingsFieldRegistrar.addInt(settings, "share_height_init_opt");
        SettingsFieldRegistrar.addInt(settings, "share_text_activation");
        SettingsFieldRegistrar.addString(settings, "share_text_activation_link");
        SettingsFieldRegistrar.addInt(settings, "share_video_download_cancelable_opt");
        SettingsFieldRegistrar.addInt(settings, "share_video_link_popup_style");
        // share_with_image_timeout_duration is a long, while share_video_download_cancelable_opt
        // and share_video_link_popup_style below it are ints.
        SettingsFieldRegistrar.addLong(settings, "share_with_image_timeout_duration");
        SettingsFieldRegistrar.addInt(settings, "shoot_with_music_delay_download");
        SettingsFieldRegistrar.addBoolean(settings, "shoot_with_same_sound_in_detail");
        SettingsFieldRegistrar.addInt(settings, "show_share_window_after_publish");
        SettingsFieldRegistrar.addObject(settings, "silent_share_list");
        SettingsFieldRegistrar.addInt(settings, "simkit_prerender_refactor_enable_exp");
        SettingsFieldRegistrar.addBoolean(settings, "simkit_strategy_refactor_exp");
        SettingsFieldRegistrar.addObject(settings, "smart_data_track_config_v2");
        SettingsFieldRegistrar.addObject(settings, "smart_feed_loadmore");
        SettingsFieldRegistrar.addObject(settings, "smart_preload_strategy_v2");
        SettingsFieldRegistrar.addBoolean(settings, "social_ace_overall");
        SettingsFieldRegistrar.addInt(settings, "social_image_cache_strategy");
        SettingsFieldRegistrar.addInt(settings, "social_interactive_in_app_push");
        SettingsFieldRegistrar.addObject(settings, "speed_ml");
        SettingsFieldRegistrar.addInt(settings, "speed_monitor_sink");
        SettingsFieldRegistrar.addInt(settings, "spilt_latch_timeout");
        SettingsFieldRegistrar.addInt(settings, "splash_ad_df_v2");
        SettingsFieldRegistrar.addInt(settings, "splash_ad_sp_opt");
        SettingsFieldRegistrar.addBoolean(settings, "splash_crash_protect");
        SettingsFieldRegistrar.addInt(settings, "splash_disappear_time");
        SettingsFieldRegistrar.addBoolean(settings, "splash_lock_opt");
        SettingsFieldRegistrar.addBoolean(settings, "splash_one_cold_start");
        SettingsFieldRegistrar.addObject(settings, "splash_setting_json");
        SettingsFieldRegistrar.addBoolean(settings, "splash_support_video_engine");
        SettingsFieldRegistrar.addInt(settings, "splash_valid_time_check_setting");
        SettingsFieldRegistrar.addInt(settings, "start_record_player_opt_plan");
        SettingsFieldRegistrar.addInt(settings, "start_task_degrade");
        SettingsFieldRegistrar.addBoolean(settings, "stop_ttk_pbs_when_page_stop_exp");
        SettingsFieldRegistrar.addObject(settings, "storage_clean");
        SettingsFieldRegistrar.addInt(settings, "studio_beauty_effect_composer_group");
        SettingsFieldRegistrar.addBoolean(settings, "studio_enable_categorized_info_stickers");
        SettingsFieldRegistrar.addInt(settings, "studio_publish_debug_mock_failed");
        SettingsFieldRegistrar.addBoolean(settings, "studio_publish_uploader_disable_ttnet");
        // supported_inner_push_types_array goes through addString, not addStringArray. Read
        // through getSetting, it would take the readValue path unless the caller passes
        // String[].class.
        SettingsFieldRegistrar.addString(settings, "supported_inner_push_types_array");
        SettingsFieldRegistrar.addObject(settings, "survey_copy_writing_setting");
        SettingsFieldRegistrar.addObject(settings, "survey_frequency_setting");
        SettingsFieldRegistrar.addInt(settings, "swahili_lang_exp");
        SettingsFieldRegistrar.addInt(settings, "switch_path_comment_list");
        SettingsFieldRegistrar.addInt(settings, "switch_path_relation_like_items");
        // synthetic_video_bitrate is a float, and video_bitrate near the end of the list is a
        // float as well.
        SettingsFieldRegistrar.addFloat(settings, "synthetic_video_bitrate");
        SettingsFieldRegistrar.addObject(settings, "sys_emoji_config");
        SettingsFieldRegistrar.addInt(settings, "takeover_df_priority_lite");
        SettingsFieldRegistrar.addInt(settings, "takeover_task_opt");
        SettingsFieldRegistrar.addObject(settings, "tcm_config");
        SettingsFieldRegistrar.addObject(settings, "test_aweme_network_retry");
        SettingsFieldRegistrar.addInt(settings, "tiktok_one_login_v2");
        SettingsFieldRegistrar.addObject(settings, "tiktok_ultra_lite_creative_tool_settings");
        SettingsFieldRegistrar.addInt(settings, "time_consuming_fun_opt");
        SettingsFieldRegistrar.addBoolean(settings, "tnc_default_domain_aabb");
        SettingsFieldRegistrar.addInt(settings, "tool_upload_sdk_max_speed_thres");
        SettingsFieldRegistrar.addBoolean(settings, "tools_disable_load_ve_for_launch");
        SettingsFieldRegistrar.addInt(settings, "tools_edit_sticker_ui_optimize");
        SettingsFieldRegistrar.addInt(settings, "tools_edit_text_sticker_ui_optimize");
        SettingsFieldRegistrar.addBoolean(settings, "tools_effect_panel_cache");
        SettingsFieldRegistrar.addInt(settings, "tools_enable_3mins");
        SettingsFieldRegistrar.addInt(settings, "tools_enable_quick_exp");
        SettingsFieldRegistrar.addBoolean(settings, "tools_ep_net_params_optimize");
        SettingsFieldRegistrar.addString(settings, "tools_filter_panel_api");
        SettingsFieldRegistrar.addBoolean(settings, "tools_fix_record_tab_ui_width_err");
        SettingsFieldRegistrar.addBoolean(settings, "tools_intercept_gesture_when_use_gesture_prop");
        SettingsFieldRegistrar.addBoolean(settings, "tools_open_uploader_log");
        SettingsFieldRegistrar.addBoolean(settings, "tools_operate_sound_pool_background");
        SettingsFieldRegistrar.addBoolean(settings, "tools_opt_sticker_panel_show");
        SettingsFieldRegistrar.addBoolean(settings, "tools_opti_take_photo");
        SettingsFieldRegistrar.addBoolean(settings, "tools_photo_tab_support_prop_anchor");
        SettingsFieldRegistrar.addInt(settings, "tools_recommend_music_panel_use_disk_cache_opt");
        SettingsFieldRegistrar.addBoolean(settings, "tools_record_postpone_task");
        SettingsFieldRegistrar.addBoolean(settings, "tools_record_show_logic_first");
        SettingsFieldRegistrar.addBoolean(settings, "tools_release_media_player_background");
        SettingsFieldRegistrar.addBoolean(settings, "tools_shoot_register_opt");
        SettingsFieldRegistrar.addString(settings, "tools_text_sticker_panel_api");
        SettingsFieldRegistrar.addBoolean(settings, "tools_use_min_duration_when_greenscreen_prop_and_music_exist_together");
        SettingsFieldRegistrar.addInt(settings, "top_anr_exp_2");
        SettingsFieldRegistrar.addInt(settings, "topfeed_ad_quota");
        // In the topfeed_ group, topfeed_cache_default_ttl, topfeed_cali_req_latency_threshold and
        // topfeed_show_interval are longs. topfeed_ad_quota, topfeed_load_num,
        // topfeed_max_shown_times and topfeed_slot_size are ints, and topfeed_open is a boolean.
        SettingsFieldRegistrar.addLong(settings, "topfeed_cache_default_ttl");
        SettingsFieldRegistrar.addLong(settings, "topfeed_cali_req_latency_threshold");
        SettingsFieldRegistrar.addInt(settings, "topfeed_load_num");
        SettingsFieldRegistrar.addInt(settings, "topfeed_max_shown_times");
        SettingsFieldRegistrar.addBoolean(settings, "topfeed_open");
        SettingsFieldRegistrar.addLong(settings, "topfeed_show_interval");
        SettingsFieldRegistrar.addInt(settings, "topfeed_slot_size");
        SettingsFieldRegistrar.addBoolean(settings, "touch_point_request_without_page_ready");
        SettingsFieldRegistrar.addBoolean(settings, "touch_point_upload_frequency_setting");
        SettingsFieldRegistrar.addInt(settings, "traffic_path_degrade");
        SettingsFieldRegistrar.addObject(settings, "tt_jit_code_cache_shrink_lite_v4");
        SettingsFieldRegistrar.addBoolean(settings, "tt_lite_live_play_traffic_monitor");
        SettingsFieldRegistrar.addBoolean(settings, "tt_lite_traffic_et_optimize");
        SettingsFieldRegistrar.addInt(settings, "tt_lite_traffic_et_performance");
        SettingsFieldRegistrar.addObject(settings, "tt_one_login_sync_task_settings");
        SettingsFieldRegistrar.addString(settings, "tt_regions");
        SettingsFieldRegistrar.addInt(settings, "tt_tools_uploader_backup_network_type");
        SettingsFieldRegistrar.addInt(settings, "tt_tools_uploader_main_network_type");
        SettingsFieldRegistrar.addInt(settings, "tt_uploader_response_time_out");
        SettingsFieldRegistrar.addInt(settings, "tt_upvote_experiment");
        SettingsFieldRegistrar.addBoolean(settings, "ttlite_publish_error_code_opt");
        SettingsFieldRegistrar.addObject(settings, "ttnet_commerce_control");
        SettingsFieldRegistrar.addInt(settings, "ttplayer_plan_choose_exp");
        SettingsFieldRegistrar.addBoolean(settings, "ttul_consent_dialog_guard");
        SettingsFieldRegistrar.addObject(settings, "ttvideoengine_module_config");
        SettingsFieldRegistrar.addInt(settings, "ttvideoengine_type_choose_exp");
        SettingsFieldRegistrar.addObject(settings, "ug_request_warmup_controller");
        SettingsFieldRegistrar.addBoolean(settings, "ul_anr_dispatch_boost_v2");
        SettingsFieldRegistrar.addInt(settings, "ul_app_memory_loop_time");
        SettingsFieldRegistrar.addInt(settings, "ul_app_memory_protect");
        SettingsFieldRegistrar.addInt(settings, "ul_app_memory_trim_ratio");
        SettingsFieldRegistrar.addInt(settings, "ul_application_refactor");
        // ul_async_binder_ignore_activity_settings is a string array even though its name ends in
        // _settings, which elsewhere appears on string, object and boolean keys.
        SettingsFieldRegistrar.addStringArray(settings, "ul_async_binder_ignore_activity_settings");
        SettingsFieldRegistrar.addInt(settings, "ul_back_key_opt");
        SettingsFieldRegistrar.addInt(settings, "ul_back_key_opt_refresh");
        SettingsFieldRegistrar.addInt(settings, "ul_background_task_opt_1");
        SettingsFieldRegistrar.addInt(settings, "ul_background_task_opt_2");
        SettingsFieldRegistrar.addInt(settings, "ul_background_task_opt_4");
        SettingsFieldRegistrar.addInt(settings, "ul_banner_and_profile_page_preInflate");
        SettingsFieldRegistrar.addInt(settings, "ul_block_delegate_runnable_1");
        SettingsFieldRegistrar.addInt(settings, "ul_boot_finish_task_block_1");
        SettingsFieldRegistrar.addInt(settings, "ul_boot_time_consuming_opt");
        SettingsFieldRegistrar.addInt(settings, "ul_bullet_load_url_1");
        SettingsFieldRegistrar.addBoolean(settings, "ul_catch_stop_info_binder_exception");
        SettingsFieldRegistrar.addInt(settings, "ul_cold_boot_inflate_layouts");
        SettingsFieldRegistrar.addInt(settings, "ul_cold_boot_inflate_third_feed_delay");
        SettingsFieldRegistrar.addInt(settings, "ul_cold_boot_inflate_thread_count");
        SettingsFieldRegistrar.addInt(settings, "ul_cold_boot_inflate_thread_priority");
        SettingsFieldRegistrar.addInt(settings, "ul_cpu_gpu_boost_2");
        SettingsFieldRegistrar.addInt(settings, "ul_detail_activity_start_up_opt");
        SettingsFieldRegistrar.addInt(settings, "ul_disable_progress_anim_1");
        SettingsFieldRegistrar.addInt(settings, "ul_erase_opt_open");
        SettingsFieldRegistrar.addBoolean(settings, "ul_feed_cache_cover_remove");
        SettingsFieldRegistrar.addBoolean(settings, "ul_feed_cache_save_image");
        SettingsFieldRegistrar.addInt(settings, "ul_feed_cover_opt_exp");
        SettingsFieldRegistrar.addInt(settings, "ul_fix_out_of_bounds");
        SettingsFieldRegistrar.addInt(settings, "ul_fix_share_panel_preload");
        SettingsFieldRegistrar.addInt(settings, "ul_fresco_async_opt_1");
        // The max cache size key just below is an object, while the max disk size key after it is
        // an int. Keys of similar purpose in one group can differ in type.
        SettingsFieldRegistrar.addObject(settings, "ul_fresco_max_cache_size");
        SettingsFieldRegistrar.addInt(settings, "ul_fresco_max_disk_size_v2");
        SettingsFieldRegistrar.addInt(settings, "ul_get_memory_info_opt_1");
        SettingsFieldRegistrar.addBoolean(settings, "ul_gms_client_service_async_bind");
        SettingsFieldRegistrar.addInt(settings, "ul_go_into_background_gc");
        SettingsFieldRegistrar.addInt(settings, "ul_gson_opt_1");
        SettingsFieldRegistrar.addInt(settings, "ul_gunda_log_cut_1");
        SettingsFieldRegistrar.addObject(settings, "ul_heap_gc_adjust_bootfinish");
        SettingsFieldRegistrar.addObject(settings, "ul_heap_gc_adjust_settings");
        SettingsFieldRegistrar.addInt(settings, "ul_important_thread_boost_1");
        SettingsFieldRegistrar.addInt(settings, "ul_jato_block_gc_feature");
        SettingsFieldRegistrar.addBoolean(settings, "ul_jit_compile_method_crash_api31_fix_settings");
        SettingsFieldRegistrar.addBoolean(settings, "ul_lynx_view_load_dm_im_sdk");
        SettingsFieldRegistrar.addInt(settings, "ul_main_thread_slow_fun_2");
        SettingsFieldRegistrar.addInt(settings, "ul_native_direct_share_comment");
        SettingsFieldRegistrar.addBoolean(settings, "ul_native_thread_shrink_immediate");
        SettingsFieldRegistrar.addBoolean(settings, "ul_nougat_jit_compile_opt");
        SettingsFieldRegistrar.addInt(settings, "ul_offline_mode_exp");
        SettingsFieldRegistrar.addInt(settings, "ul_on_enqueue_opt_1");
        SettingsFieldRegistrar.addInt(settings, "ul_on_trim_memory_opt_2");
        SettingsFieldRegistrar.addInt(settings, "ul_paging_count_strategy");
        SettingsFieldRegistrar.addBoolean(settings, "ul_piper_data_2950");
        SettingsFieldRegistrar.addInt(settings, "ul_player_get_value_opt_1");
        SettingsFieldRegistrar.addInt(settings, "ul_player_init_config_keva_option");
        SettingsFieldRegistrar.addInt(settings, "ul_player_init_config_update_option");
        SettingsFieldRegistrar.addInt(settings, "ul_player_init_preload_so");
        SettingsFieldRegistrar.addInt(settings, "ul_player_init_task_option");
        SettingsFieldRegistrar.addInt(settings, "ul_player_play_run_time_1");
        SettingsFieldRegistrar.addInt(settings, "ul_preload_item_feed_1");
        SettingsFieldRegistrar.addBoolean(settings, "ul_redmi_typeface_fix_ab");
        SettingsFieldRegistrar.addInt(settings, "ul_remove_jank_data_manager_1");
        SettingsFieldRegistrar.addInt(settings, "ul_repeat_logic_opt_1");
        SettingsFieldRegistrar.addInt(settings, "ul_search_remove_page_entering_animation");
        SettingsFieldRegistrar.addInt(settings, "ul_uploader_conn_timeout");
        SettingsFieldRegistrar.addInt(settings, "ul_uploader_enable_event_log");
        SettingsFieldRegistrar.addInt(settings, "ul_uploader_maxfail_timeout");
        SettingsFieldRegistrar.addInt(settings, "ul_uploader_protect_timeout");
        SettingsFieldRegistrar.addInt(settings, "ul_uploader_rw_timeout");
        SettingsFieldRegistrar.addInt(settings, "ul_uploader_write_timeout");
        SettingsFieldRegistrar.addBoolean(settings, "ul_use_libra_setting");
        SettingsFieldRegistrar.addInt(settings, "ul_viewpager_scroll_fling_velocity");
        SettingsFieldRegistrar.addInt(settings, "ul_viewpager_scroll_page_offset_opt");
        // ul_zero_rating_mcc_mnc is a string array, while zero_rating_country_settings at the end
        // of the list is a plain string.
        SettingsFieldRegistrar.addStringArray(settings, "ul_zero_rating_mcc_mnc");
        // The tracker sample key here is a float, while the tracker settings key directly below it
        // is a string array.
        SettingsFieldRegistrar.addFloat(settings, "ulthar_tracker_sample");
        SettingsFieldRegistrar.addStringArray(settings, "ulthar_tracker_settings");
        SettingsFieldRegistrar.addInt(settings, "ultra_appsflyer_task_opt_v2");
        SettingsFieldRegistrar.addBoolean(settings, "ultra_aweme_converter_opt");
        SettingsFieldRegistrar.addObject(settings, "ultra_do_frame_opt");
        SettingsFieldRegistrar.addInt(settings, "ultra_down_grade_view_opt1");
        SettingsFieldRegistrar.addInt(settings, "ultra_down_grade_view_opt2");
        SettingsFieldRegistrar.addInt(settings, "ultra_enable_share_disk_cache_clear");
        SettingsFieldRegistrar.addInt(settings, "ultra_execute_doFrame_directly");
        SettingsFieldRegistrar.addInt(settings, "ultra_hook_v2");
        SettingsFieldRegistrar.addBoolean(settings, "ultra_image_bind_opt1");
        SettingsFieldRegistrar.addBoolean(settings, "ultra_image_skip_redirection");
        SettingsFieldRegistrar.addInt(settings, "ultra_lego_aot_worktype_opt");
        SettingsFieldRegistrar.addInt(settings, "ultra_lego_boot_finish_delay_time");
        SettingsFieldRegistrar.addInt(settings, "ultra_lego_boot_finish_opt");
        SettingsFieldRegistrar.addInt(settings, "ultra_lego_boot_finish_sparse_interval");
        SettingsFieldRegistrar.addInt(settings, "ultra_lego_combine_setting_worktype_opt");
        SettingsFieldRegistrar.addInt(settings, "ultra_lite_enable_alog_3");
        SettingsFieldRegistrar.addInt(settings, "ultra_lite_idle_system_gc");
        SettingsFieldRegistrar.addInt(settings, "ultra_lite_kita_fps_percent");
        SettingsFieldRegistrar.addInt(settings, "ultra_lite_kita_video_align");
        // ultra_lite_lynxview_command_blacklist and ultra_lite_pns_inner_domains are string arrays
        // among the ultra_lite_ int keys.
        SettingsFieldRegistrar.addStringArray(settings, "ultra_lite_lynxview_command_blacklist");
        SettingsFieldRegistrar.addInt(settings, "ultra_lite_max_settle_duration_2");
        SettingsFieldRegistrar.addStringArray(settings, "ultra_lite_pns_inner_domains");
        SettingsFieldRegistrar.addInt(settings, "ultra_lite_println_opt_1");
        SettingsFieldRegistrar.addInt(settings, "ultra_lite_scroll_ratio");
        SettingsFieldRegistrar.addInt(settings, "ultra_masks_opt1_hardware_layer");
        SettingsFieldRegistrar.addInt(settings, "ultra_onPageSelected_split_run_opt");
        SettingsFieldRegistrar.addBoolean(settings, "ultra_overdraw_opt1");
        SettingsFieldRegistrar.addInt(settings, "ultra_pb_opt1_down_grade");
        SettingsFieldRegistrar.addInt(settings, "ultra_pb_opt2_hardware_layer");
        SettingsFieldRegistrar.addInt(settings, "ultra_populate_scrollToItem_split");
        SettingsFieldRegistrar.addInt(settings, "ultra_pre_connect_url_background");
        SettingsFieldRegistrar.addInt(settings, "ultra_precomputed_text_opt");
        SettingsFieldRegistrar.addInt(settings, "ultra_rm_firebase_provider_opt");
        SettingsFieldRegistrar.addBoolean(settings, "ultra_slow_funcall_opt1");
        SettingsFieldRegistrar.addInt(settings, "ultra_spi_local_test_opt");
        SettingsFieldRegistrar.addInt(settings, "ultra_test_use_surface_view");
        SettingsFieldRegistrar.addObject(settings, "ultra_zstd_path");
        SettingsFieldRegistrar.addObject(settings, "ultralite_banner_rules");
        SettingsFieldRegistrar.addBoolean(settings, "ultralite_enable_all_path_report");
        SettingsFieldRegistrar.addInt(settings, "unlogin_digg_experiment");
        SettingsFieldRegistrar.addInt(settings, "unlogin_digg_frequency");
        SettingsFieldRegistrar.addInt(settings, "unlogin_digg_opt_2_exp");
        SettingsFieldRegistrar.addObject(settings, "unlogin_digg_setting");
        SettingsFieldRegistrar.addInt(settings, "unlogin_download_frequency_v2");
        SettingsFieldRegistrar.addInt(settings, "unlogin_interval_digg_count");
        SettingsFieldRegistrar.addInt(settings, "unlogin_interval_download_count");
        SettingsFieldRegistrar.addBoolean(settings, "unlogin_like_experiment");
        SettingsFieldRegistrar.addInt(settings, "unlogin_max_digg_count");
        // unlogin_max_digg_days is a long, while every other unlogin_ count, frequency and
        // interval key nearby is an int or boolean, apart from unlogin_digg_setting, which is an
        // object.
        SettingsFieldRegistrar.addLong(settings, "unlogin_max_digg_days");
        SettingsFieldRegistrar.addInt(settings, "unlogin_max_download_count");
        SettingsFieldRegistrar.addInt(settings, "unlogin_max_download_per_day");
        SettingsFieldRegistrar.addBoolean(settings, "upload_ad_web_preload_info");
        SettingsFieldRegistrar.addObject(settings, "upload_ad_web_preload_info_config");
        SettingsFieldRegistrar.addString(settings, "upload_extra_params");
        SettingsFieldRegistrar.addInt(settings, "upload_router_test_mode");
        SettingsFieldRegistrar.addInt(settings, "upload_speed_test_enable");
        SettingsFieldRegistrar.addInt(settings, "upload_speed_test_threshold");
        SettingsFieldRegistrar.addInt(settings, "upload_timeout_for_localtest");
        // upload_video_size_category is a string array and upload_video_size_index an int. Related
        // category and index keys are kept as separate entries.
        SettingsFieldRegistrar.addStringArray(settings, "upload_video_size_category");
        SettingsFieldRegistrar.addInt(settings, "upload_video_size_index");
        // use-auto-font-size uses hyphens and sorts before use_age_gate_build_in_template because
        // the hyphen's character code is lower than the underscore's. The hyphenated text is the
        // key.
        SettingsFieldRegistrar.addInt(settings, "use-auto-font-size");
        SettingsFieldRegistrar.addBoolean(settings, "use_age_gate_build_in_template");
        SettingsFieldRegistrar.addBoolean(settings, "use_blocklist_filter");
        SettingsFieldRegistrar.addObject(settings, "use_custom_gecko_params");
        SettingsFieldRegistrar.addInt(settings, "use_df_exo_exp");
        SettingsFieldRegistrar.addBoolean(settings, "use_forest");
        SettingsFieldRegistrar.addInt(settings, "use_hardcode");
        SettingsFieldRegistrar.addBoolean(settings, "use_opt_livesdk_init");
        SettingsFieldRegistrar.addBoolean(settings, "use_spark_context_weak_reference_exp");
        SettingsFieldRegistrar.addInt(settings, "use_synthetic_hardcode");
        SettingsFieldRegistrar.addInt(settings, "use_ttnet");
        SettingsFieldRegistrar.addBoolean(settings, "user_info_init_opt");
        SettingsFieldRegistrar.addInt(settings, "user_rec_impr_opt");
        SettingsFieldRegistrar.addObject(settings, "ut_applog_degrade_setting");
        SettingsFieldRegistrar.addObject(settings, "ut_data_mob_setting");
        SettingsFieldRegistrar.addBoolean(settings, "ut_touch_point_enter_from_setting");
        SettingsFieldRegistrar.addObject(settings, "ut_touch_point_setting");
        SettingsFieldRegistrar.addInt(settings, "vboost_feed_scroll_opt_time_ul");
        SettingsFieldRegistrar.addInt(settings, "vboost_log_level_settings_ul");
        // ve_camera_preview_size, ve_synthesis_settings and ve_synthesis_settings_test are
        // strings, while ve_synthesis_settings_with_duration is a string array.
        SettingsFieldRegistrar.addString(settings, "ve_camera_preview_size");
        SettingsFieldRegistrar.addString(settings, "ve_synthesis_settings");
        SettingsFieldRegistrar.addString(settings, "ve_synthesis_settings_test");
        SettingsFieldRegistrar.addStringArray(settings, "ve_synthesis_settings_with_duration");
        SettingsFieldRegistrar.addBoolean(settings, "velite_camera_async_frame");
        SettingsFieldRegistrar.addInt(settings, "velite_camera_face_ae_strategy");
        SettingsFieldRegistrar.addBoolean(settings, "velite_enable_risky_video_detection");
        SettingsFieldRegistrar.addInt(settings, "velite_enable_risky_video_detection_mock");
        SettingsFieldRegistrar.addInt(settings, "velite_publish_image_quality");
        SettingsFieldRegistrar.addBoolean(settings, "velite_recorder_skip_effect_opt");
        SettingsFieldRegistrar.addInt(settings, "velite_save_image_format");
        SettingsFieldRegistrar.addInt(settings, "video_adapt_comment_panel");
        // video_auto_model_threshold is a double, video_bitrate a float, video_bitrate_category an
        // object and video_bitrate_category_index an int. Four neighbours, four different adders.
        SettingsFieldRegistrar.addDouble(settings, "video_auto_model_threshold");
        SettingsFieldRegistrar.addFloat(settings, "video_bitrate");
        SettingsFieldRegistrar.addObject(settings, "video_bitrate_category");
        SettingsFieldRegistrar.addInt(settings, "video_bitrate_category_index");
        SettingsFieldRegistrar.addBoolean(settings, "video_download_feed_banner_opt");
        SettingsFieldRegistrar.addBoolean(settings, "video_download_opt");
        SettingsFieldRegistrar.addBoolean(settings, "video_seek_bar_event_report_opt");
        // video_size is a string, video_size_category a string array and video_size_index an int,
        // mirroring the upload_video_size_ pair above with one more key.
        SettingsFieldRegistrar.addString(settings, "video_size");
        SettingsFieldRegistrar.addStringArray(settings, "video_size_category");
        SettingsFieldRegistrar.addInt(settings, "video_size_index");
        SettingsFieldRegistrar.addInt(settings, "video_skip_exp");
        SettingsFieldRegistrar.addInt(settings, "video_speed_queue_size");
        SettingsFieldRegistrar.addInt(settings, "videocache_p2p_level");
        SettingsFieldRegistrar.addInt(settings, "view_measure_opt");
        SettingsFieldRegistrar.addBoolean(settings, "viewpager_populate_split_opt");
        SettingsFieldRegistrar.addBoolean(settings, "visit_basic_block_switcher");
        SettingsFieldRegistrar.addInt(settings, "wallpaper_plugin_version_code");
        SettingsFieldRegistrar.addInt(settings, "weak_network_ui_opt");
        SettingsFieldRegistrar.addInt(settings, "whatsapp_share_optimize");
        SettingsFieldRegistrar.addObject(settings, "xreport_applog_sample");
        SettingsFieldRegistrar.addBoolean(settings, "xrequest_async_resp");
        // zero_rating_country_settings is a string and zero_rating_setting, two lines down, an
        // object. The fixed list ends here, and the next step publishes settings.
        SettingsFieldRegistrar.addString(settings, "zero_rating_country_settings");
        SettingsFieldRegistrar.addInt(settings, "zero_rating_pre_perf_v2");
        SettingsFieldRegistrar.addObject(settings, "zero_rating_setting");
        SettingsFieldRegistrar.addObject(settings, "zero_video_view_monitor");

        // Publishes the same object, not a copy. The passes below keep adding to and removing from
        // settings after this, and any reader of SettingsFieldRegistrar.settings sees those
        // changes because both refer to one JsonObject.
        SettingsFieldRegistrar.settings = settings;

        // Both maps are read into locals once, so a later reassignment of the static fields during
        // this method does not change which maps the first pass walks.
        Map configs = DeclaredConfigRegistry.configs;
        // overrides is used below with no null check, so a null map would throw at the first
        // configs entry and end fillSettings before the commit.
        Map overrides = DeclaredConfigRegistry.overrides;

        // Register every known config that has no override, by its declared type
        Iterator localIterator = configs.entrySet().iterator();
        // configs is iterated directly, so it must not be changed on another thread while this
        // loop runs. If configs is one of the fail-fast java.util maps, such a change throws
        // ConcurrentModificationException.
        while (localIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)localIterator.next();
            String key = (String)entry.getKey();
            // A key present in overrides is skipped whatever its value, including a null value,
            // since containsKey tests presence only.
            boolean ret = overrides.containsKey(key);
            if (ret)
                continue;

            // Each value must be a ConfigItem, or this cast throws ClassCastException. A null item
            // or a null type throws NullPointerException at the switch.
            ConfigItem item = (ConfigItem)entry.getValue();
            // Maps the declared type onto the same add calls the fixed list uses. For example, an
            // entry of type LONG for key k becomes addLong(settings, k).
            switch (item.type)
            {
                case BOOLEAN:
                    SettingsFieldRegistrar.addBoolean(settings, key);
                    break;
                case INT:
                    SettingsFieldRegistrar.addInt(settings, key);
                    break;
                case LONG:
                    SettingsFieldRegistrar.addLong(settings, key);
                    break;
                case FLOAT:
                    SettingsFieldRegistrar.addFloat(settings, key);
                    break;
                case DOUBLE:
                    SettingsFieldRegistrar.addDouble(settings, key);
                    break;
                case STRING:
                    SettingsFieldRegistrar.addString(settings, key);
                    break;
                case STRING_ARRAY:
                    SettingsFieldRegistrar.addStringArray(settings, key);
                    break;
                default:
                    // Every type without its own case falls back to addObject, including any new
                    // type added to the enum.
                    SettingsFieldRegistrar.addObject(settings, key);
                    break;
            }
        }

        // Register configs of plugins flagged false, skipping keys already known to the registry
        localIterator = PluginRegistry.getInstance().plugins.entrySet().iterator();
        // The same static map the first pass used, read again here. It is null-checked before use,
        // and a null map lets every plugin key through.
        Map registeredConfigs = DeclaredConfigRegistry.configs;

        while (localIterator.hasNext()) {
            Map.Entry outEntry = (Map.Entry)localIterator.next();
            // Unboxing the flag throws NullPointerException for a null value. A true flag skips
            // the plugin entirely.
            if (!((Boolean)outEntry.getValue()).booleanValue()) {
                Map m = ((BaseConfigPlugin)outEntry.getKey()).configMap;
                // A plugin with a null configMap is skipped instead of failing, and the walk moves
                // on to the next plugin.
                if (m == null) {
                    continue;
                }
                Iterator innerIterator = m.entrySet().iterator();

                while (innerIterator.hasNext()) {
                    Map.Entry innerEntry = (Map.Entry)innerIterator.next();
                    String key = (String)innerEntry.getKey();
                    // Keys already in DeclaredConfigRegistry.configs are skipped, so the declared
                    // type wins over a plugin's type for the same key. overrides is not consulted
                    // here, so a plugin key that is only overridden is still added, and two
                    // plugins declaring the same new key both reach the add call for it.
                    if ((registeredConfigs != null) && (registeredConfigs.containsKey(key))) {
                        continue;
                    }

                    // Same type mapping as the first pass. For example, a plugin entry of type
                    // STRING_ARRAY goes to addStringArray.
                    ConfigItem item = (ConfigItem)innerEntry.getValue();
                    switch (item.type) {
                        case BOOLEAN:
                            SettingsFieldRegistrar.addBoolean(settings, key);
                            break;
                        case INT:
                            SettingsFieldRegistrar.addInt(settings, key);
                            break;
                        case LONG:
                            SettingsFieldRegistrar.addLong(settings, key);
                            break;
                        case FLOAT:
                            SettingsFieldRegistrar.addFloat(settings, key);
                            break;
                        case DOUBLE:
                            SettingsFieldRegistrar.addDouble(settings, key);
                            break;
                        case STRING:
                            SettingsFieldRegistrar.addString(settings, key);
                            break;
                        case STRING_ARRAY:
                            SettingsFieldRegistrar.addStringArray(settings, key);
                            break;
                        // The last arm needs no break, since nothing follows it in the switch.
                        default:
                            SettingsFieldRegistrar.addObject(settings, key);
                    }
                }
            }
        }

        // Drop entries whose keys belong to registered configs
        localIterator = settings.getAsJsonObject().keySet().iterator();
        // The same map as the first pass. The null check below means a null map leaves every key
        // in place.
        Map registerConfigs = DeclaredConfigRegistry.configs;

        while (localIterator.hasNext()) {
            Object local = localIterator.next();
            // A key is dropped whichever step added it: the fixed list, the first pass or a
            // plugin. Trace: a key in configs without an override is added by the first pass and
            // removed here, while a key found only in a false-flagged plugin's map stays.
            if ((registerConfigs != null) && (registerConfigs.containsKey(local))) {
                localIterator.remove();
            }
        }

        // Runs only after settings reaches its final key set and before the saved flag is written,
        // so a throw from the commit leaves the flag unwritten and skips the refresh and
        // notification.
        LeftoverSettingsStore.store.commit();

        try
        {
            // A failure in this write is reported through ErrorReporter, and the refresh and
            // notification still run. The flag is set to true on every run that reaches here, and
            // nothing in this method sets it back to false.
            ABTestLocalStore.instance.putBoolean("config_center_saved", true);
        } catch (Throwable throwable) {
            ErrorReporter.reportThrowable(throwable);
        }
        // Runs on the calling thread after the commit and flag write, and before the notify task
        // is queued. A throw here means no notification is posted.
        ABTestApi.getInstance().refresh();
        // A Handler on the main looper. The notify task therefore runs on the main thread later,
        // never inside this call, even when fillSettings itself runs on the main thread.
        Handler localHandler = new Handler(Looper.getMainLooper());
        localHandler.post(new SettingsNotifyTask(this));
        // true is the only value returned. Failures show up as thrown exceptions, not as false.
        return true;
    }

    // Short names some callers use for the members above.

    public static SettingsManager L() {
        // Returns the same object as getInstance and get(); all three share the one double-checked
        // creation.
        return getInstance();
    }

    public static SettingsManager get() {
        return getInstance();
    }

    /**
     * The L overloads differ only in the default's static type. L(k, true) reaches getBoolean,
     * L(k, 5) getInt, L(k, 5L) getLong, L(k, 5f) getFloat and L(k, "x") getString.
     */
    public static boolean L(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    /**
     * An int literal picks this overload. A short, byte or char argument widens to int and lands
     * here too, reading through readInt.
     */
    public static int L(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    /**
     * A third name for getInt(key, defaultValue), with the same report-and-default behaviour.
     */
    public static int getIntValue(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    /**
     * Needs a long argument such as 5L. A plain 5 selects the int overload and reads through
     * readInt instead.
     */
    public static long L(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    /**
     * Needs a float argument such as 0.5f. A double literal such as 0.5 matches no two-argument L
     * overload and does not compile.
     */
    public static float L(String key, float defaultValue) {
        return getFloat(key, defaultValue);
    }

    /**
     * Passing a bare null as the default is ambiguous between this overload and L(String, Class),
     * so callers must cast it, as in L(k, (String) null).
     */
    public static String L(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    /**
     * Static and two-argument, so it throws whatever getSetting throws. The three-argument form
     * below is an instance method and catches instead.
     */
    public static <T> T L(String key, Class cls) {
        return getSetting(key, cls);
    }

    /**
     * Needs an instance, as in L().L(k, Integer.class, 3), because getSettingOrDefault reads the
     * instance's keyFilter.
     */
    public final <T> T L(String key, Class cls, Object defaultValue) {
        return getSettingOrDefault(key, cls, defaultValue);
    }
}
