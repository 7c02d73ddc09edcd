/*
 * Entry point for offline package update checks. init registers every access key with the shared
 * manager, builds a client, and fills process-wide state: the client registry, the core config and
 * a global config built once. The checkUpdate overloads all go through dispatchCheckUpdate, which
 * either lets UpdateDispatcher take the request or calls doCheckUpdate. doCheckUpdate checks the
 * request's keys against the configured access keys and fills in defaults. It then either hands
 * the request to the lazy updater or records it on a loop policy clock, and it queues an
 * UpdateTask on the IO executor.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.geckox.GeckoGlobalConfig;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.settings.model.GlobalConfigSettings;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UpdateClient {
    public static GeckoGlobalConfig geckoConfig;
    public OfflineConfig config;
    public LazyUpdater lazyUpdater;

    public UpdateClient(OfflineConfig offlineConfig) {
        this.config = offlineConfig;
        this.lazyUpdater = new LazyUpdater();
        this.lazyUpdater.config = offlineConfig;
    }

    /**
     * Throws IllegalArgumentException for a null config or a null or empty accessKeys list. If one
     * key fails to register, the exception is rethrown and the keys after it are not registered.
     */
    public static UpdateClient init(OfflineConfig offlineConfig) {
        if (offlineConfig == null) {
            throw new IllegalArgumentException("");
        }
        if (offlineConfig.accessKeys != null && !offlineConfig.accessKeys.isEmpty()) {
            try {
                for (String str : offlineConfig.accessKeys) {
                    GeckoManagerHolder.manager.registerAccessKey(str, offlineConfig.rootDir.getAbsolutePath());
                }
            } catch (IllegalArgumentException e) {
                throw e;
            }
            NativeLoader.init(offlineConfig.context);
            UpdateClient updateClient = new UpdateClient(offlineConfig);
            String firstAccessKey = offlineConfig.getFirstAccessKey();
            // The registry keeps the client from the first init for a given first access key; a
            // later init with the same first key returns a new client but leaves the registered
            // one in place.
            if (ClientRegistry.clients.get(firstAccessKey) == null) {
                ClientRegistry.clients.put(firstAccessKey, updateClient);
            }
            // compareAndSet makes this branch run only on the first successful init in the
            // process.
            if (FlagHolder.flag.ready.compareAndSet(false, true)) {
                System.currentTimeMillis();
            }
            CoreState core = CoreHolder.core;
            // Only the first init sets the shared core config, yet appId and listener below are
            // written into that config on every call, so they may land on an earlier init's config
            // rather than this one.
            if (core.config == null) {
                core.config = offlineConfig;
            }
            GeckoDownloader downloader = GeckoManagerHolder.manager;
            // prepare runs before globalConfig is read, so the values copied below come from the
            // prepared manager.
            downloader.prepare();
            GeckoGlobalConfig globalConfig = downloader.globalConfig;
            if (globalConfig != null) {
                core.config.appId = globalConfig.mAppId.longValue();
                core.config.listener = (OfflinePackageNetwork) globalConfig.mNetWork;
            }
            // The static global config is built only once, from the first config that reaches this
            // point; later configs do not change it, and its environment is always DEV.
            if (geckoConfig == null) {
                Context context2 = offlineConfig.context;
                GeckoGlobalConfig.Builder builder = new GeckoGlobalConfig.Builder(context2);
                builder.env = GeckoGlobalConfig.ENVType.DEV;
                builder.appId = offlineConfig.appId.longValue();
                builder.mStatisticMonitor = offlineConfig.statisticMonitor;
                builder.appVersion = offlineConfig.appVersion;
                builder.deviceId = offlineConfig.deviceId;
                builder.mNetWork = offlineConfig.listener;
                builder.host = offlineConfig.host;
                // The region is taken from the config's extra field.
                builder.region = offlineConfig.extra;
                geckoConfig = builder.build();
            }
            // These two calls run on every init, not only the first.
            ChannelMetaStore.init(offlineConfig.context);
            FinalizeTask.run();
            return updateClient;
        }
        // Reached when accessKeys is null or empty.
        throw new IllegalArgumentException("");
    }

    /**
     * A CheckUpdateOptions wrapper is unwrapped to its overrideParams and goes straight to
     * doCheckUpdate without UpdateDispatcher. Any other params give UpdateDispatcher the first
     * chance, and a true result means the request is handled and nothing more runs. A null
     * overrideParams is replaced with defaults in doCheckUpdate.
     */
    public static void dispatchCheckUpdate(UpdateClient updateClient, String str, Map map, OptionCheckUpdateParams optionCheckUpdateParams) {
        if (optionCheckUpdateParams instanceof CheckUpdateOptions) {
            optionCheckUpdateParams = ((CheckUpdateOptions) optionCheckUpdateParams).overrideParams;
        } else if (UpdateDispatcher.checkAndDispatchUpdates(updateClient, str, map, optionCheckUpdateParams)) {
            return;
        }
        updateClient.doCheckUpdate(str, map, optionCheckUpdateParams);
    }

    private void doCheckUpdate(String str, Map<String, List<CheckRequestBodyModel.TargetChannel>> map, OptionCheckUpdateParams optionCheckUpdateParams) {
        boolean z;
        // When the manager is not available, no update is queued: the listener, if present, gets
        // onCheckFail with a null map and an IllegalStateException, and otherwise the call returns
        // silently.
        if (!GeckoManagerHolder.manager.isAvailable()) {
            if (optionCheckUpdateParams != null && optionCheckUpdateParams.listener != null) {
                optionCheckUpdateParams.listener.onCheckFail((Map) null, (Throwable) new IllegalStateException(""));
                return;
            }
            return;
        }
        // Every key of a non-empty map must appear in the configured accessKeys. For example, with
        // accessKeys [a, b], a map keyed by c throws IllegalArgumentException. A null or empty map
        // skips this check.
        if (map != null && !map.isEmpty()) {
            List<String> list = this.config.accessKeys;
            for (Map.Entry<String, List<CheckRequestBodyModel.TargetChannel>> key : map.entrySet()) {
                Iterator<String> it = list.iterator();
                // The inner loop only exits once the iterator is exhausted, so z ends true when
                // any configured key matched, and break loop4 leaves with that value kept.
                loop4:
                while (true) {
                    z = false;
                    while (true) {
                        if (!it.hasNext()) {
                            break loop4;
                        }
                        if (TextUtils.equals(it.next(), (String) key.getKey())) {
                            z = true;
                        }
                    }
                }
                if (!z) {
                    throw new IllegalArgumentException("");
                }
            }
        }
        // A null or empty group name becomes "default".
        if (TextUtils.isEmpty(str)) {
            str = "default";
        }
        if (optionCheckUpdateParams == null) {
            optionCheckUpdateParams = new OptionCheckUpdateParams();
        }
        // Lazy requests return here, before throttling, loop registration and the UpdateTask. A
        // LazyTask is queued only when the settings carry reqMeta.lazy; otherwise the request is
        // dropped without calling the listener.
        if (optionCheckUpdateParams.lazyUpdate) {
            LazyUpdater lazyUpdater2 = this.lazyUpdater;
            GlobalConfigSettings settings = GeckoManagerHolder.manager.getSettings();
            if (!(settings == null || settings.reqMeta == null || settings.reqMeta.lazy == null)) {
                lazyUpdater2.config.ioExecutor.execute(new LazyTask(lazyUpdater2, lazyUpdater2.hashCode(), optionCheckUpdateParams, map, str));
            }
            return;
        }
        boolean enableThrottle = optionCheckUpdateParams.enableThrottle;
        GlobalConfigSettings throttleSettings = GeckoManagerHolder.manager.getSettings();
        // Without settings or reqMeta, the caller's enableThrottle is kept as given.
        if (throttleSettings != null && throttleSettings.reqMeta != null) {
            // Throttling only stays on when the server-side frequency control allows it.
            enableThrottle = throttleSettings.reqMeta.freControlEnable == 1 && enableThrottle;
        }
        optionCheckUpdateParams.enableThrottle = enableThrottle;
        // lazyUpdate is always false here because lazy requests have already returned; loop
        // registration also needs useCache and a non-null loop level.
        if (!optionCheckUpdateParams.lazyUpdate && this.config.useCache && optionCheckUpdateParams.loopLevel != null) {
            LoopPolicy loopPolicy = PolicyHolder.policy;
            List<String> list2 = this.config.accessKeys;
            LoopLevel level = optionCheckUpdateParams.loopLevel;
            if (level != null) {
                CombineLoop clock;
                String name = level.name();
                // There is one CombineLoop per level name. It is created on first use with the
                // interval stored for that name and an ExecutorCallback, then cached, so the
                // intervals map is expected to hold an entry for every level used.
                if (loopPolicy.loops.get(name) != null) {
                    clock = loopPolicy.loops.get(name);
                } else {
                    clock = new CombineLoop(name, loopPolicy.intervals.get(name).intValue());
                    OfflineConfig config2 = loopPolicy.config;
                    clock.callback = new ExecutorCallback(config2, level);
                    loopPolicy.loops.put(level.name(), clock);
                }
                if (clock != null) {
                    Map<String, Map<String, Object>> map2 = optionCheckUpdateParams.customParam;
                    // With a map, each key gets a LoopItem: the group name is added unless it is
                    // "default" or already present, the custom params for that key are merged into
                    // app, and the item is stored in the clock.
                    if (map != null) {
                        for (String next : map.keySet()) {
                            LoopItem orCreateItem = CombineLoop.getOrCreateItem(clock, next);
                            if (!TextUtils.isEmpty(str) && !"default".equals(str) && !orCreateItem.model.getGroupName().contains(str)) {
                                orCreateItem.model.addToGroupName(str);
                            }
                            if (!(map2 == null || map2.get(next) == null)) {
                                orCreateItem.app.putAll(map2.get(next));
                            }
                            List<CheckRequestBodyModel.TargetChannel> list3 = map.get(next);
                            if (list3 == null || list3.isEmpty()) {
                                clock.items.put(next, orCreateItem);
                            } else {
                                for (CheckRequestBodyModel.TargetChannel next2 : list3) {
                                    // A requested channel is appended only when no existing
                                    // channel has the same name. For example, existing [x] plus
                                    // requested [x, y] adds only y.
                                    Iterator<CheckRequestBodyModel.TargetChannel> it2 = orCreateItem.model.targetChannels.iterator();
                                    while (true) {
                                        if (it2.hasNext()) {
                                            if (it2.next().channelName.equals(next2.channelName)) {
                                                break;
                                            }
                                        } else {
                                            orCreateItem.model.targetChannels.add(next2);
                                            break;
                                        }
                                    }
                                }
                                clock.items.put(next, orCreateItem);
                            }
                        }
                    } else if (!TextUtils.isEmpty(str) && !"default".equals(str) && list2 != null && !list2.isEmpty()) {
                        for (String next3 : list2) {
                            LoopItem orCreateItem2 = CombineLoop.getOrCreateItem(clock, next3);
                            if (!TextUtils.isEmpty(str) && !orCreateItem2.model.getGroupName().contains(str)) {
                                orCreateItem2.model.addToGroupName(str);
                            }
                            if (!(map2 == null || map2.get(next3) == null)) {
                                orCreateItem2.app.putAll(map2.get(next3));
                            }
                            clock.items.put(next3, orCreateItem2);
                        }
                    }
                    // The clock is scheduled only while the policy is active; otherwise the items
                    // stay recorded until it runs.
                    if (loopPolicy.active.get()) {
                        clock.schedule();
                    }
                }
            }
        }
        // Every non-lazy request reaching this point is marked as user-requested and queued as an
        // UpdateTask, whether or not it was also registered on a loop clock.
        optionCheckUpdateParams.innerRequestByUser = true;
        this.config.ioExecutor.execute(new UpdateTask(this, hashCode(), str, map, optionCheckUpdateParams));
    }

    /**
     * Builds fresh params carrying only the listener, so throttling, lazy mode and loop level stay
     * at their defaults.
     */
    public final void checkUpdate(String str, Map<String, List<CheckRequestBodyModel.TargetChannel>> map, UpdateListener updateListener) {
        OptionCheckUpdateParams optionCheckUpdateParams = new OptionCheckUpdateParams();
        optionCheckUpdateParams.listener = updateListener;
        dispatchCheckUpdate(this, str, map, optionCheckUpdateParams);
    }

    public final void checkUpdate(Map<String, List<CheckRequestBodyModel.TargetChannel>> map) {
        checkUpdate("default", map, (UpdateListener) null);
    }

    public final void checkUpdate(Map<String, List<CheckRequestBodyModel.TargetChannel>> map, UpdateListener updateListener) {
        checkUpdate("default", map, updateListener);
    }

    /**
     * Passes a null group, which doCheckUpdate turns into "default" if UpdateDispatcher does not
     * take the request first.
     */
    public final void checkUpdate(Map map, OptionCheckUpdateParams optionCheckUpdateParams) {
        dispatchCheckUpdate(this, (String) null, map, optionCheckUpdateParams);
    }
}
