/*
 * Prepares and starts the resource download manager at startup. run() turns on the shared cache
 * switches, applies the manager's params and registers GeckoSyncListener under the resume-config
 * key. It then sets the channel path and a business_version custom param for the access key. Next
 * it collects bundled downgrade channels and remote exposure channels into one map and merges that
 * into the manager's custom params. Finally it builds a global config with network, monitor, app,
 * device and environment values and calls init on the shared GeckoManagerHolder.manager.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.PlayerKitAppContext;
import app.feed.GeckoCacheSettingsHolder;
import app.feed.ConfigValueReader;
import app.feed.DebugHelper;
import app.feed.ExposureEntryValue;
import app.feed.ExposureValue;
import app.feed.GeckoDowngradeConfig;
import app.feed.GeckoListener;
import app.feed.GeckoListenerRegistry;
import app.feed.GeckoDownloader;
import app.feed.GeckoManagerHolder;
import app.feed.GeckoResumeConfigHolder;
import app.feed.GeckoStatisticMonitorImpl;
import app.feed.GeckoSyncListener;
import app.feed.GeckoManager;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskType;
import app.feed.StringCustomValue;

import android.app.Application;
import android.content.Context;

import com.bytedance.geckox.GeckoGlobalConfig;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.mini_gecko.GeckoXNetImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class GeckoInitTask implements LegoTask {

    @Override
    public String getTaskKey() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        GeckoManager.getGeckoService();
        // Both switches on the shared CONFIG holder are turned on unconditionally on each run.
        GeckoCacheSettingsHolder.CONFIG.geckoEnabled = true;
        GeckoCacheSettingsHolder.CONFIG.prefetchEnabled = true;

        // 初始化Gecko相关参数
        GeckoManager.applyGeckoParams();

        GeckoListenerRegistry registry = GeckoListenerRegistry.getInstance();
        GeckoSyncListener syncListener = GeckoSyncListener.instance;
        // A null key skips listener registration entirely.
        String listenerKey = GeckoListenerRegistry.getKey(GeckoResumeConfigHolder.class);
        if (listenerKey != null) {
            // The list is fetched or created under the map's lock, and the contains check keeps
            // syncListener from being added twice to that key's list.
            synchronized (registry.listeners) {
                List<GeckoListener> list;
                if (registry.listeners.containsKey(listenerKey)) {
                    list = registry.listeners.get(listenerKey);
                } else {
                    list = new ArrayList<>();
                    registry.listeners.put(listenerKey, list);
                }
                if (list != null && !list.contains(syncListener)) {
                    list.add(syncListener);
                }
            }
        }

        String accessKey = GeckoManager.getGeckoAccessKey();
        String appVersion = PlayerKitAppContext.versionInfo.appVersion;

        // 设置 Gecko 路径和版本号
        GeckoManagerHolder.manager.setChannelPath(accessKey, GeckoManager.getGeckoDir(PlayerKitAppContext.application).getAbsolutePath());
        Map<String, OptionCheckUpdateParams.CustomValue> customParams = new HashMap<>();
        customParams.put("business_version", new StringCustomValue(appVersion));
        GeckoManagerHolder.manager.setCustomParams(accessKey, customParams);

        // The reader is initialised before the exposure key map and the channel values are read
        // from it below.
        ConfigValueReader.init();

        // 加载本地静态降级channel
        Map resMap = new HashMap<>();
        String key = GeckoManager.getGeckoAccessKey();
        // Bundled downgrade channels fill resMap first; a remote channel with the same key
        // replaces that entry below.
        for (Map.Entry item : GeckoDowngradeConfig.getDowngradeChannels().entrySet()) {
            resMap.put(item.getKey(), new ExposureEntryValue(item));
        }

        // Only a JsonObject result is walked. Each of its values names a channel, and that
        // channel's remote value is stored only when it is a non-empty String. Any exception ends
        // the walk but keeps the entries already added.
        Object keyMap = ConfigValueReader.readValue("ul_gecko_exposure_key_map", false);
        try {
            if (keyMap instanceof JsonObject) {
                for (String mapKey : ((JsonObject) keyMap).keySet()) {
                    String channel = ((JsonObject) keyMap).get(mapKey).getAsString();
                    Object channelRemoteGeckoMap = ConfigValueReader.readValue(channel, true);
                    if (channelRemoteGeckoMap instanceof String && !((String) channelRemoteGeckoMap).isEmpty()) {
                        resMap.put(channel, new ExposureValue(channelRemoteGeckoMap));
                    }
                }
            }
        } catch (Exception ignored) {
        }

        GeckoDownloader manager = GeckoManagerHolder.manager;
        // The map holds the single pair of access key and resMap, so the loop runs once and merges
        // resMap into the manager's customParams under that key.
        Map channelParams = kotlin.collections.MapsKt.mapOf(new Pair(key, resMap));
        if (channelParams != null && !channelParams.isEmpty()) {
            for (String channelKey : (Set<String>) channelParams.keySet()) {
                Map params = (Map) channelParams.get(channelKey);
                if (params != null) {
                    GeckoDownloader.mergeCustomParams(channelKey, params, manager.customParams);
                }
            }
        }

        // 初始化gecko
        Application application = PlayerKitAppContext.application;
        GeckoGlobalConfig.Builder builder = new GeckoGlobalConfig.Builder(application);
        builder.mNetWork = new GeckoXNetImpl();
        builder.mStatisticMonitor = GeckoStatisticMonitorImpl.instance;
        builder.host = "gecko-sg.tiktokv.com";
        builder.appVersion = appVersion;
        builder.appId = (long) PlayerKitAppContext.status;
        builder.deviceId = GeckoManager.getDeviceId();
        // PROD is used when the debug helper forces prod resources, or when neither local test env
        // nor performance auto test is active; otherwise DEV. For example, a local test env with
        // no prod override gives DEV.
        builder.env = DebugHelper.instance.localTestApi.isGeckoUseProdRes() || (!GeckoManager.isLocalTestEnv() && !GeckoManager.isPerformanceAutoTest())
                ? GeckoGlobalConfig.ENVType.PROD : GeckoGlobalConfig.ENVType.DEV;
        GeckoGlobalConfig globalConfig = builder.build();

        // init gets the config only after the channel path and custom params were set on the same
        // manager.
        GeckoManagerHolder.manager.init(globalConfig);
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }
}
