/*
 * Loads local feed data and schedules follow-up work. Work goes through enqueueTask, which holds
 * Runnables in pendingTasks while pending is true and otherwise hands them to the app-log executor
 * via run. loadFallbackFeed reads a bundled JSON feed from assets through readAssetText,
 * preferring the device language's file over the English default. It then trims the feed to two
 * items and reports the load.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.FeedPrefetchTask;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class FeedLocalDataLoader {

    /**
     * Each -1 marks a value that has not been recorded yet.
     */
    public static int cachedPageIndex = -1;
    public static long lastFeedTime = -1L;
    public static long lastRefreshTime = -1L;
    public static long lastCacheTime = -1L;
    public static long lastLoadTime = -1L;
    public static long lastSyncTime = -1L;
    /** Tasks queue while this is set; the home activity's first resume clears it and runs them. */
    public static Boolean pending = true;
    /** -1 while the local feed load has no result yet. */
    public static int state;
    public static long startTime;
    /** Milliseconds from startTime to the first resume that ended the wait. */
    public static long duration;
    public static Queue<Runnable> pendingTasks;

    public static void prefetchFeed(String feed) {
        enqueueTask(new FeedPrefetchTask(feed));
    }

    public static FeedItemList loadFallbackFeed() {
        String region = "";
        String lang = "";
        String assetPath = "i18#lang_en/en.json";
        String source = "default";
        String info = null;
        try {
            Resources res = AppEnvironmentHolder.application.getResources();
            Arrays.asList(res.getAssets().list(""));
            region = RegionHelper.getRegion().toLowerCase();
            // Android 24 added a locale list, and its first entry is used there; older versions
            // use the single locale.
            if (Build.VERSION.SDK_INT >= 24) {
                lang = res.getConfiguration().getLocales().get(0).getLanguage();
            } else {
                lang = res.getConfiguration().locale.getLanguage();
            }
            // Example: language pt gives directory i18#lang_pt. If that directory lists pt.json,
            // the path becomes i18#lang_pt/pt.json and the source becomes language; otherwise the
            // English default stays.
            String langDir = "i18#lang_" + lang;
            List assetList = Arrays.asList(res.getAssets().list(langDir));
            String langFile = lang + ".json";
            if (assetList.contains(langFile)) {
                assetPath = langDir + "/" + langFile;
                source = "language";
            }
            info = readAssetText(AppEnvironmentHolder.application, assetPath);
            enqueueTask(new com.ss.android.ugc.aweme.feed.FallbackFeedLanguageTask(source, region, lang));
        } catch (IOException ioError) {
            ioError.printStackTrace();
        }
        FeedItemList result = null;
        if (!TextUtils.isEmpty(info)) {
            result = JsonConverter.getInstance().getParser().fromJson(info, FeedItemList.class);
            // Example: a bundled list of five items is cut to items 0 and 1, while a one-item list
            // stays as is.
            if (result != null && result.getItems() != null) {
                // Keep only the first two items of the bundled feed
                List<Aweme> limited = new ArrayList<>(2);
                int i = 0;
                while (i < 2 && i < result.getItems().size()) {
                    limited.add(result.getItems().get(i));
                    i++;
                }
                result.setItems(limited);
            }
        }
        // The report is sent on every call, even when no feed was parsed.
        HashMap<String, String> report = new HashMap<>();
        report.put("monitor_scene", "scene_feed_data");
        report.put("data_preload_type", "new_user_fallback");
        DataCacheReporter.report(report);
        return result;
    }

    public static void run(Runnable r) {
        AppLogEventTracker.getExecutor().execute(r);
    }

    // Tasks are queued while queueing is enabled, otherwise run right away
    public static void enqueueTask(Runnable r) {
        if (!pending) {
            run(r);
        } else {
            // The queue is created on first use, so pendingTasks stays null while nothing has been
            // deferred.
            if (pendingTasks == null) {
                pendingTasks = new LinkedBlockingQueue<>();
            }
            pendingTasks.offer(r);
        }
    }

    public static String readAssetText(Context ctx, String name) {
        InputStream stream = null;
        try {
            stream = ctx.getAssets().open(name);
            // The buffer is sized from available(), and the loop keeps reading until the buffer is
            // full or the stream ends. For example, available 10 read as 6 then 4 gives n = 10.
            byte[] buffer = new byte[stream.available()];
            int n = 0;
            while (n < buffer.length) {
                int r = stream.read(buffer, n, buffer.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            // Only the n bytes actually read are decoded as UTF-8.
            return new String(buffer, 0, n, "utf-8");
        } catch (IOException ioError) {
            ioError.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
