/*
 * Builds preload buffer plans as lists of BufferConfig. getPrimaryList tries its sources in turn
 * and returns the first non-empty result. The order is: the startup config when the play order
 * matches, the server portrait configs when multi-dimensional preload is on, the "playtime_ml"
 * plan cached by plan id, a layered config value, and finally getFallbackRanges().
 * getSecondaryList uses one layered config value, or getDefaultRanges(). The shared
 * PreloaderConfig holds the parser and portrait services, which are created lazily and reused
 * across calls.
 */
package app.feed;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.requestcombine.api.ServerPortraitCollections;
import com.ss.android.ugc.aweme.playerkit.configpicker.ConfigPickerServiceFactory;
import com.ss.android.ugc.aweme.video.preload.api.PreloadRangeUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PreloadSourceProvider implements ItemListProvider {
    /**
     * Maps a plan id to its parsed tasks. The map is created with capacity 4 on the first store
     * and is never cleared here, so each plan id is parsed once even if its JSON later changes.
     */
    public HashMap<String, List<BufferConfig>> planCache;
    /**
     * A shared holder whose preloadHelper and preloadQueue contents are filled on first need and
     * reused on later calls.
     */
    public PreloaderConfig portraitHolder;

    public PreloadSourceProvider(PreloaderConfig preloaderConfig) {
        this.portraitHolder = preloaderConfig;
    }

    /**
     * Returns the portrait stage on its own. The list is empty when the switch is off or nothing
     * parses. getPrimaryList runs the same steps inline.
     */
    private List<BufferConfig> fetchPortraitRanges() {
        List<PlayerPreloadConfig> list;
        ArrayList arrayList = new ArrayList();
        if (MultiDimPreloadSwitch.enabled) {
            if (this.portraitHolder.preloadHelper == null) {
                // The object parser from provider 2 is fetched once and kept in the holder.
                this.portraitHolder.preloadHelper = ConfigPickerServiceFactory.getProvider(2).getObjectParser();
            }
            ObjectDeserializer objectDeserializer = this.portraitHolder.preloadHelper;
            PlayerServiceBundle playerServiceBundle = this.portraitHolder.preloadQueue;
            if (playerServiceBundle.serverPortraitService == null) {
                playerServiceBundle.serverPortraitService = ServerPortraitCollections.getService();
            }
            // The portrait config is built once from the first five entries of
            // PreloadStrategies.STRATEGIES. The do-while reads index 0 before testing, so the
            // array must hold at least five entries.
            if (playerServiceBundle.portraitConfig == null) {
                PortraitBuilder portraitBuilder = new PortraitBuilder();
                portraitBuilder.jsonObject = playerServiceBundle.serverPortraitService.getPortraitMap();
                PortraitItem[] portraitItemArr = PreloadStrategies.STRATEGIES;
                int i = 0;
                do {
                    portraitBuilder.addPortrait(portraitItemArr[i]);
                    i++;
                } while (i < 5);
                playerServiceBundle.portraitConfig = portraitBuilder.build();
            }
            // The portrait map is read again on every call and placed on the reused config object,
            // so deserialization always sees the current server data.
            playerServiceBundle.portraitConfig.jsonObject = playerServiceBundle.serverPortraitService.getPortraitMap();
            list = (List) objectDeserializer.deserialize(playerServiceBundle.portraitConfig, new PortraitListType().getType());
        } else {
            list = null;
        }
        if (list != null && list.size() > 0) {
            for (PlayerPreloadConfig playerPreloadConfig : list) {
                // Size is multiplied by 1024 on conversion. For example, a size of 800 becomes
                // 819200.
                arrayList.add(new BufferConfig(playerPreloadConfig.triggerProgress, playerPreloadConfig.offset, playerPreloadConfig.count, playerPreloadConfig.size * 1024));
            }
        }
        return arrayList;
    }

    @Override
    public final List<BufferConfig> getPrimaryList() {
        List list;
        ArrayList arrayList = new ArrayList();
        List<String> list3 = PreloadPlayOrderExperiment.playOrder;
        // When present and matched, the startup config is used alone as a one-entry plan, and
        // every later stage is skipped.
        PlayerPreloadConfig playerPreloadConfig2 = StartupPreloadConfigHolder.config;
        // PlaybackReporter.playOrder is compared as text, so order 2 matches the entry "2". A null or empty
        // order list skips this step.
        if (list3 != null && list3.size() > 0 && playerPreloadConfig2 != null
                && list3.contains(String.valueOf(PlaybackReporter.Companion.getPlayOrder()))) {
            arrayList.add(new BufferConfig(playerPreloadConfig2.triggerProgress, playerPreloadConfig2.offset, playerPreloadConfig2.count, playerPreloadConfig2.size * 1024));
        }
        // Each stage returns as soon as it yields at least one entry, so later stages run only
        // when the earlier ones give nothing.
        if (arrayList.size() > 0) {
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        // Portrait stage, with the same lazy setup and per-call map refresh as
        // fetchPortraitRanges.
        if (MultiDimPreloadSwitch.enabled) {
            if (this.portraitHolder.preloadHelper == null) {
                this.portraitHolder.preloadHelper = ConfigPickerServiceFactory.getProvider(2).getObjectParser();
            }
            ObjectDeserializer objectDeserializer = this.portraitHolder.preloadHelper;
            PlayerServiceBundle playerServiceBundle = this.portraitHolder.preloadQueue;
            if (playerServiceBundle.serverPortraitService == null) {
                playerServiceBundle.serverPortraitService = ServerPortraitCollections.getService();
            }
            if (playerServiceBundle.portraitConfig == null) {
                PortraitBuilder portraitBuilder = new PortraitBuilder();
                portraitBuilder.jsonObject = playerServiceBundle.serverPortraitService.getPortraitMap();
                PortraitItem[] portraitItemArr = PreloadStrategies.STRATEGIES;
                // Same precondition: STRATEGIES must have at least five entries.
                for (int i3 = 0; i3 < 5; i3++) {
                    portraitBuilder.addPortrait(portraitItemArr[i3]);
                }
                playerServiceBundle.portraitConfig = portraitBuilder.build();
            }
            playerServiceBundle.portraitConfig.jsonObject = playerServiceBundle.serverPortraitService.getPortraitMap();
            list = (List) objectDeserializer.deserialize(playerServiceBundle.portraitConfig, new PortraitListType().getType());
        } else {
            list = null;
        }
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                PlayerPreloadConfig playerPreloadConfig3 = (PlayerPreloadConfig) it.next();
                arrayList2.add(new BufferConfig(playerPreloadConfig3.triggerProgress, playerPreloadConfig3.offset, playerPreloadConfig3.count, playerPreloadConfig3.size * 1024));
            }
        }
        if (arrayList2.size() > 0) {
            return arrayList2;
        }
        // Preload plan delivered by the "playtime_ml" model, cached per plan id
        List<BufferConfig> list4 = null;
        PlayPlanHolder planHolder = ModelFactory.getInstance().getPlan("playtime_ml");
        // The plan is used only when it is enabled and its params carry both a planId and a "plan"
        // value that is a JsonObject.
        if (planHolder != null && planHolder.isEnabled()) {
            PlanParams planParams = planHolder.getParams();
            if (planParams != null) {
                Object obj = planParams.get("plan");
                String str = planParams.planId;
                if (str != null && obj != null && (obj instanceof JsonObject)) {
                    JsonObject lVar = (JsonObject) obj;
                    try {
                        // A cached plan for this id is reused without reading the JSON again. An
                        // entry is stored only when tasks is non-empty, so an id with an empty
                        // task list is parsed again on each call.
                        if (this.planCache == null || !this.planCache.containsKey(str)) {
                            com.google.gson.JsonArray tasks = lVar.getAsJsonArray("tasks");
                            if (tasks != null && tasks.size() > 0) {
                                List<BufferConfig> list2 = new ArrayList();
                                for (int i4 = 0; i4 < tasks.size(); i4++) {
                                    // Example: a task {"offset":1} gives BufferConfig(100, 1, 5,
                                    // 819200).
                                    JsonObject task = tasks.get(i4).getAsJsonObject();
                                    // When task.has(key) is false, the defaults are
                                    // download_progress 100, offset 0, count 5 and size 800.
                                    list2.add(new BufferConfig(task.has("download_progress") ? task.get("download_progress").getAsInt() : 100, task.has("offset") ? task.get("offset").getAsInt() : 0, task.has("count") ? task.get("count").getAsInt() : 5, (task.has("size") ? task.get("size").getAsInt() : 800) * 1024));
                                }
                                if (this.planCache == null) {
                                    this.planCache = new HashMap<>(4);
                                }
                                this.planCache.put(str, list2);
                                list4 = list2;
                            }
                        } else {
                            list4 = this.planCache.get(str);
                        }
                    } catch (Throwable th) {
                        // Any failure while parsing, such as a task that is not an object or a
                        // non-numeric field, drops this stage. Because put comes after the loop,
                        // nothing is cached for that id.
                        list4 = null;
                    }
                }
            }
        }
        if (list4 != null && list4.size() > 0) {
            return list4;
        }
        ArrayList arrayList3 = new ArrayList();
        try {
            LayeredConfigManager.getInstance();
            // Reads "player_preload_threshold_exp" and falls back to
            // StartupPreloadConfigDefaultB.DEFAULT. Any exception is swallowed, which leaves the
            // list empty so the final fallback is used.
            PlayerPreloadConfig playerPreloadConfig4 = (PlayerPreloadConfig) LayeredConfigManager.getObjectOr(true, "player_preload_threshold_exp", PlayerPreloadConfig.class, StartupPreloadConfigDefaultB.DEFAULT);
            if (playerPreloadConfig4 != null) {
                arrayList3.add(new BufferConfig(playerPreloadConfig4.triggerProgress, playerPreloadConfig4.offset, playerPreloadConfig4.count, playerPreloadConfig4.size * 1024));
            }
        } catch (Throwable th) {
        }
        if (arrayList3.size() > 0) {
            return arrayList3;
        }
        // Last resort, used when every stage above is empty.
        return PreloadRangeUtilsKt.getFallbackRanges();
    }

    @Override
    public final List<BufferConfig> getSecondaryList() {
        ArrayList arrayList = new ArrayList();
        try {
            LayeredConfigManager.getInstance();
            // Same pattern as the last primary stage, but with the light-weight key and
            // StartupPreloadConfigDefaultC.DEFAULT. A failure falls through to getDefaultRanges().
            PlayerPreloadConfig playerPreloadConfig = (PlayerPreloadConfig) LayeredConfigManager.getObjectOr(true, "player_preload_light_weight_config_exp", PlayerPreloadConfig.class, StartupPreloadConfigDefaultC.DEFAULT);
            if (playerPreloadConfig != null) {
                arrayList.add(new BufferConfig(playerPreloadConfig.triggerProgress, playerPreloadConfig.offset, playerPreloadConfig.count, playerPreloadConfig.size * 1024));
            }
        } catch (Throwable th) {
        }
        if (arrayList.size() > 0) {
            return arrayList;
        }
        return PreloadRangeUtilsKt.getDefaultRanges();
    }
}
