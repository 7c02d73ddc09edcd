/*
 * Syncs bundled channel versions with the local resource directory and then asks for channel
 * updates. syncSettings acts only once the shared manager reports ready. It reads channel versions
 * from a bundled asset, and once per app version deletes local channel folders that are not newer
 * than the bundled version. It then sends an update request built from the access key, directory,
 * app and device values. If the manager is not ready and retry is allowed, the task is scheduled
 * again after a delay.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.PlayerKitAppContext;
import app.feed.ErrorResult;
import app.feed.CreativeToolFileUtils;
import app.feed.GeckoChannelUpdater;
import app.feed.GeckoCommonParams;
import app.feed.GeckoInitRequest;
import app.feed.GeckoManagerHolder;
import app.feed.GeckoRequestConfig;
import app.feed.ImageFlags;
import app.feed.GeckoManager;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.RegionHelper;
import app.feed.ResourcePaths;
import app.feed.ResultUtils;
import app.feed.TaskType;
import app.feed.StreamReader;
import app.feed.TaskContinuationDispatcher;
import app.feed.TaskExecutor;

import android.app.Application;
import android.content.Context;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.common.applog.AppLog;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.Charsets;

import org.json.JSONObject;

public final class GeckoSyncSettingsTask implements LegoTask {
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
       // Passing true means a manager that is not ready leads to a delayed retry instead of a
       // plain return.
       syncSettings(true);
    }


    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        // The task runs as NOT_FEED when ImageFlags.isFlag() is true and otherwise waits for
        // BOOT_FINISH.
        if (ImageFlags.isFlag()) {
            return TaskType.NOT_FEED;
        } else {
            return TaskType.BOOT_FINISH;
        }
    }

    // Gecko 未就绪时，若 z 为 true 则 2 秒后重试
    public final void syncSettings(boolean z) {
        // Everything below runs only when the manager's ready flag is set; otherwise control drops
        // to the retry check at the end.
        if (GeckoManagerHolder.manager.ready.get()) {
            GeckoManagerHolder.manager.initialize();
            Context context = PlayerKitAppContext.application;
            Object result;
            try {
                // The asset's "channels" object maps channel names to long values. Any Throwable
                // here, such as a missing asset or a value that is not a long, becomes an
                // ErrorResult.
                InputStream inputStream = context.getAssets().open("insideProdGeckoLog.json");
                byte[] readAll = StreamReader.readAll(inputStream);
                inputStream.close();
                JSONObject jsonObject = new JSONObject(new String(readAll, Charsets.UTF_8));
                JSONObject jsonObject2 = jsonObject.getJSONObject("channels");
                Map hashMap = new HashMap();
                result = hashMap;
                Iterator<String> it = jsonObject2.keys();
                while (it.hasNext()) {
                    String next = it.next();
                    hashMap.put(next, jsonObject2.getLong(next));
                }
            } catch (Throwable th) {
                result = new ErrorResult(th);
            }
            if (ResultUtils.isSuccess(result)) {
                Map<String, Long> map = (Map<String, Long>) result;
                if (map != null) {
                    // The Keva flag keyed by app version makes the cleanup loop run once per app
                    // version. The flag is stored only after the loop finishes.
                    Keva repo = KevaImpl.getRepo("lynx_build_in_manager", 0);
                    String appVersion = PlayerKitAppContext.versionInfo.appVersion;
                    if (!repo.getBoolean(appVersion, false)) {
                        for (Map.Entry<String, Long> entry : map.entrySet()) {
                            String key = entry.getKey();
                            long longValue = ((Number) entry.getValue()).longValue();
                            Long versionTimestamp = ResourcePaths.getVersionTimestamp(new File(GeckoManager.getGeckoDirPath()), GeckoManager.getGeckoAccessKey(), key);
                            // A local channel folder is deleted when its timestamp is at or below
                            // the bundled value: with bundled 100, a local 90 or 100 is deleted
                            // and a local 120 is kept. A null timestamp is also kept.
                            if (versionTimestamp != null && versionTimestamp.longValue() <= longValue) {
                                CreativeToolFileUtils.deleteRecursively(new File(GeckoManager.getGeckoDirPath() + File.separator + GeckoManager.getGeckoAccessKey() + File.separator + key));
                            }
                        }
                        repo.storeBoolean(appVersion, true);
                    }
                    Context applicationContext2 = PlayerKitAppContext.application.getApplicationContext();
                    // 调用 Gecko 更新 API 检查
                    Application application = (Application) applicationContext2;
                    GeckoRequestConfig requestConfig = new GeckoRequestConfig(
                        "gecko-sg.tiktokv.com",
                        new GeckoCommonParams(
                            GeckoManager.getGeckoAccessKey(),
                            GeckoManager.getGeckoDirPath(),
                            Long.valueOf(PlayerKitAppContext.status),
                            PlayerKitAppContext.versionInfo.appVersion,
                            AppLog.getServerDeviceId(),
                            RegionHelper.getRegionCode(),
                            false,
                            128
                        ),
                        new LinkedHashMap()
                    );
                    // The update is requested each time this branch runs, whether or not cleanup
                    // ran, using the bundled map and the same access key and directory as above.
                    GeckoChannelUpdater.update(new GeckoInitRequest(application, requestConfig), map, true);
                    return;
                }
                return;
            }
            return;
        }
        if (z) {
            // The retry is scheduled through TaskExecutor after 2000 ms and handed to
            // TaskContinuationDispatcher with this task. With z false, an unready manager just
            // returns.
            TaskExecutor.delay(2000L).continueWith(new TaskContinuationDispatcher(this, 63));
        }
    }

}
