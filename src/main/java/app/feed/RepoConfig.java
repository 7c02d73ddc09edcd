/*
 * Records which Keva repos get opened during a cold launch and opens the repos named in a stored
 * list. addPendingRepo files each "name@@mode" key into pendingPool or commonPool by launch stage,
 * saveCommonPool persists commonPool under "common_pool", and loadAndWarmUp reads a stored list
 * into a pool and opens each entry at once or in timed background batches. The initialized flag
 * gates recording: it starts false and is cleared while warmUpRepo or openRepo opens a repo. The
 * lazily built name, flag and Keva values come from StringTable entries.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import com.bytedance.keva.Keva;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class RepoConfig {
    /**
     * Starts false, so addPendingRepo records nothing until a warmUpRepo or openRepo call has
     * finished.
     */
    public static volatile boolean initialized;
    /**
     * Each repo name is paired with 0 or 1, the same shape as the name and mode that openRepo
     * takes.
     */
    public static final List<Pair<String, Integer>> repoEntries;
    public static final List<Pair<String, Integer>> extraRepoEntries;
    public static final RepoPool pendingPool;
    public static final RepoPool commonPool;
    /**
     * Starts at -1, for which storeCount % 4 is -1 in Java, so saveCommonPool never asks for a
     * full serialization until the count is changed.
     */
    public static int storeCount;
    public static final LazyFactoryValue primaryKeyLazy;
    public static final LazyFactoryValue secondaryKeyLazy;
    public static final LazyFactoryValue enabledLazy;
    public static final LazyFactoryValue kevaLazy;

    static {
        Pair[] pairs = new Pair[23];
        pairs[0] = new Pair<>("precise_exposure_repo", 1);
        pairs[1] = new Pair<>("config_center_repo", 1);
        pairs[2] = new Pair<>("notification_register_channels", 0);
        pairs[3] = new Pair<>("KEVA_REPO_NAME_DF_CRONET", 1);
        pairs[4] = new Pair<>("REPONAME_ABMOCK_REPO_CHOOSE", 1);
        pairs[5] = new Pair<>("settings_v3_config", 1);
        pairs[6] = new Pair<>("data_saver_keva", 0);
        pairs[7] = new Pair<>("ab_repo_cold_boot", 0);
        pairs[8] = new Pair<>("libra_config_center_repo", 1);
        pairs[9] = new Pair<>("hwdec", 0);
        pairs[10] = new Pair<>("UL_storage_task_keva", 0);
        pairs[11] = new Pair<>("tpc_consent", 0);
        pairs[12] = new Pair<>("special_plus_keva", 0);
        pairs[13] = new Pair<>("commercial_preload_land_page_name", 0);
        pairs[14] = new Pair<>("KEVA_FEED_ASYNC_TEXT", 0);
        pairs[15] = new Pair<>("keva_repo_live_wallpaper_api", 0);
        pairs[16] = new Pair<>("effect_ids_map", 0);
        pairs[17] = new Pair<>("player_setting", 0);
        pairs[18] = new Pair<>("clear_mode_keva", 0);
        pairs[19] = new Pair<>("MainTabPreferences", 0);
        pairs[20] = new Pair<>("AdShowFilterManager", 0);
        pairs[21] = new Pair<>("lynx_compress_keva", 0);
        pairs[22] = new Pair<>("camera_promotion_repo", 0);
        List<Pair<String, Integer>> entries = MutableListUtils.listOf(pairs);

        repoEntries = entries;
        Pair[] extraPairs = new Pair[35];
        extraPairs[0] = new Pair<>("zero_video_view_repo", 0);
        extraPairs[1] = new Pair<>("key_language_sp_key", 0);
        extraPairs[2] = new Pair<>("unregistered_config", 1);
        extraPairs[3] = new Pair<>("main_session_and_push_mob", 0);
        extraPairs[4] = new Pair<>("prefs_feed_check", 0);
        extraPairs[5] = new Pair<>("zstd_dict_file_repo", 0);
        extraPairs[6] = new Pair<>("zstd_path_version_repo", 0);
        extraPairs[7] = new Pair<>("keva_new_user_repo_com.zhiliaoapp.musically.go", 0);
        extraPairs[8] = new Pair<>("applog_cache_repo", 0);
        extraPairs[9] = new Pair<>("feed_video_cache", 0);
        extraPairs[10] = new Pair<>("DataSaverManager", 0);
        extraPairs[11] = new Pair<>("font_config_utils", 0);
        extraPairs[12] = new Pair<>("auto_volume_repo", 0);
        extraPairs[13] = new Pair<>("lite_monitor_opt_repo", 0);
        extraPairs[14] = new Pair<>("performance_sp", 0);
        extraPairs[15] = new Pair<>("account_repo_name", 0);
        extraPairs[16] = new Pair<>("compliance_setting", 0);
        extraPairs[17] = new Pair<>("anr_dispatch_boost", 1);
        extraPairs[18] = new Pair<>("is_gms_async_bind", 1);
        extraPairs[19] = new Pair<>("ttnet_client_key_config", 1);
        extraPairs[20] = new Pair<>("traffic_sp", 0);
        extraPairs[21] = new Pair<>("spec_af_onelink", 0);
        extraPairs[22] = new Pair<>("setting_repo_sp", 0);
        extraPairs[23] = new Pair<>("PosterSR", 0);
        extraPairs[24] = new Pair<>("feedback_reply_reminder_repo", 0);
        extraPairs[25] = new Pair<>("av_ab_vesdk.xml", 0);
        extraPairs[26] = new Pair<>("REPO_PUBLISH", 0);
        extraPairs[27] = new Pair<>("publish_play_local", 0);
        extraPairs[28] = new Pair<>("__hybrid_local_test__", 0);
        extraPairs[29] = new Pair<>("lynx_build_in_manager", 0);
        extraPairs[30] = new Pair<>("jsbridge2-permission", 1);
        extraPairs[31] = new Pair<>("KEVA_KEY_REPO_DeviceInfoReporter", 0);
        extraPairs[32] = new Pair<>("praise_keva", 0);
        extraPairs[33] = new Pair<>("lite_metadata_loader", 0);
        extraPairs[34] = new Pair<>("brightness", 0);
        List<Pair<String, Integer>> extraEntries = MutableListUtils.listOf(extraPairs);

        extraRepoEntries = extraEntries;
        pendingPool = new RepoPool();
        commonPool = new RepoPool();
        storeCount = -1;
        primaryKeyLazy = LazyFactory.create(StringTable.get(930));
        secondaryKeyLazy = LazyFactory.create(StringTable.get(931));
        enabledLazy = LazyFactory.create(StringTable.get(929));
        kevaLazy = LazyFactory.create(StringTable.get(932));
    }

    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }


    public static String getName() {
        return (String) primaryKeyLazy.getValue();
    }

    /** The primary repo key, as the startup launcher asks for it. */
    public static String getPrimaryKey() {
        return getName();
    }

    public static String getSecondaryName() {
        return (String) secondaryKeyLazy.getValue();
    }

    public static boolean isEnabled() {
        // The lazy value must produce a Boolean; unboxing a null would throw.
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }

    public static void loadAndWarmUp(RepoPool pool, String key, boolean batched) {
        // Does nothing unless enabled and the stored "version" is exactly 1; a missing version
        // reads as -1.
        if (!isEnabled()) {
            return;
        }
        if (getKeva().getInt("version", -1) != 1) {
            return;
        }

        // stored as "name,mode;name,mode;..."
        CharSequence stored = getKeva().getString(key, "");
        if (stored.length() != 0) {
            // For example "a,1;b,0" puts a with 1 and b with 0; a malformed entry throws, the rest
            // of the string is skipped, and entries already put stay.
            try {
                Iterator<String> iterator = StringSearchKt.split(stored, new String[]{";"}).iterator();
                while (iterator.hasNext()) {
                    List<String> parts = StringSearchKt.split((String) iterator.next(), new String[]{","});
                    pool.put((String) parts.get(0), Integer.parseInt(parts.get(1)));
                }
            } catch (Throwable e) {
            }
        }

        // Warm-up runs over every key the pool holds, including any it had before this call, even
        // when nothing was stored.
        List names = CollectionReadUtils.toList(pool.keys());
        if (batched) {
            // groups of five, one group per second; only full groups are scheduled
            MutableLong delay = new MutableLong();
            delay.element = 0L;
            ArrayList<List> batches = new ArrayList<>();
            List batch = new ArrayList<>();
            for (Object name : names) {
                batch.add(name);
                if (batch.size() == 5) {
                    batches.add(batch);
                    batch = new ArrayList<>();
                }
                // Stops once a thirteenth group is complete, capping the schedule at 65 names.
                if (batches.size() > 12) {
                    break;
                }
            }
            for (List group : batches) {
                BackgroundDelayScheduler.postDelayed(delay.element, new ARunnableS2S0100000_1(group, pool, 282));
                // Groups fire at 0, 1000, 2000 ms and so on, up to 12000 ms for the thirteenth.
                delay.element += 1000L;
            }
            return;
        }

        // Unbatched, each key is opened synchronously on the calling thread.
        Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
            warmUpRepo((String) iterator.next());
        }
    }

    public static void warmUpRepo(String entry) {
        // Clearing the flag makes any addPendingRepo call made while this runs return early.
        initialized = false;
        Function1 predicate = new RepoPredicate(21);
        try {
            // Expects "name@@mode", the form addPendingRepo builds; a key without "@@" or a
            // non-numeric mode throws and is swallowed, leaving the repo unopened.
            List<String> parts = StringSearchKt.split(entry, new String[]{"@@"});
            String name = parts.get(0);
            String mode = parts.get(1);
            // The repo is opened only when the predicate rejects the name.
            if (!(Boolean) predicate.invoke(name)) {
                Keva.getRepo(name, Integer.parseInt(mode));
            }
            predicate.invoke(name);
        } catch (Throwable e) {
        }
        // Set even after a failure, so recording resumes.
        initialized = true;
    }

    public static void addPendingRepo(String name, int mode) {

        // Records nothing while disabled, before the first warmUpRepo or openRepo call has
        // finished, or while one is opening a repo.
        if (!RepoConfig.isEnabled()) return;
        if (!RepoConfig.initialized) return;

        // For example "player_setting" with mode 0 becomes "player_setting@@0".
        String key = name + "@@" + mode;

        try {
            // Stages 0 to 2 go to pendingPool, stage 3 to commonPool, and any other stage is
            // ignored.
            switch (ColdLaunchProgress.launchStage) {
                case 0:
                case 1:
                case 2:
                    RepoConfig.pendingPool.add(key);
                    return;
                case 3:
                    RepoConfig.commonPool.add(key);
                    return;
                default:
                    return;
            }
        } catch (Throwable e) {
        }

    }

    public static void saveCommonPool(boolean force) {
        // With force, storeCount 8 gives a full serialization; storeCount 6, or force false, does
        // not.
        boolean full = force && storeCount % 4 == 0;
        RepoPool pool = commonPool;
        String serialized = pool.serialize(full);
        // The pool is serialized first but only stored when it holds more than two items.
        if (pool.items.size() <= 2) {
            return;
        }
        getKeva().storeString("common_pool", serialized);
    }

    public static void toggleFile(boolean create, String path) {
        // Makes the file exist when create is true and removes it otherwise; either way an already
        // matching state is left alone.
        if (create) {
            if (!new File(path).exists()) {
                PathFileUtils.ensureFile(path, true);
                return;
            }
        } else if (new File(path).exists()) {
            PathFileUtils.deleteFile(path, false);
        }
    }

    public static void openRepo(String name, int mode) {
        // Clears the flag around the open, as warmUpRepo does, so addPendingRepo ignores calls
        // made meanwhile; an exception from getRepo leaves it false.
        initialized = false;
        Keva.getRepo(name, mode);
        initialized = true;
    }

}
