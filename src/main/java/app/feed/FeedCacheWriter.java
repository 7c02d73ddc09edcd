/*
 * Runs one refresh pass of the on-disk feed cache in four steps. It deletes files in the feedCache
 * directory whose names are not found in ColdBootFeedCacheManager.cachedIds, fetches a recommended
 * feed of 6 and writes it as JSON to feedCache/feed.json. It then downloads up to two playable
 * videos and appends their aids to the stored group key. The request start, its outcome and
 * per-video download errors are submitted to TaskExecutor. The outer finally resets
 * ColdBootFeedCacheManager.cacheRequested to false, even when an exception escapes.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.app.Application;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.player.PlayerFactory;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.text.Charsets;

/**
 * 缓存写入逻辑：清理旧缓存文件、拉取推荐流写入磁盘并下载视频。
 */
public final class FeedCacheWriter implements java.lang.Runnable {

    public static final FeedCacheWriter INSTANCE = new FeedCacheWriter();

    @Override
    public void run() {
        try {
            // 删除名称不在当前缓存记录中的文件
            Application application = AppHolder.application;
            FileOutputStream stream = null;
            // Pruning runs only with an application and a non-empty cachedIds; with an empty id
            // string no file name would match, so every cached file would be deleted.
            if (application != null && !TextUtils.isEmpty(ColdBootFeedCacheManager.cachedIds)) {
                String rootPath = ColdBootFeedCacheManager.getFeedCacheDir(AppHolder.application).getAbsolutePath();
                if (rootPath != null) {
                    String cacheDirPath = rootPath + File.separator + "feedCache";
                    File cacheDir = new File(cacheDirPath);
                    if (cacheDir.exists()) {
                        File[] files = cacheDir.listFiles();
                        if (files != null && files.length != 0) {
                            Collection<Unit> results = new ArrayList<>(files.length);
                            for (File cachedFile : files) {
                                String validName = ColdBootFeedCacheManager.cachedIds;
                                Boolean matched;
                                // A file is kept only when its name is found in cachedIds by
                                // StringSearchKt.containsText; e.g. with cachedIds "111,222" a
                                // file named 333 is deleted together with its covers.
                                if (validName == null || (matched = StringSearchKt.containsText((CharSequence) validName,
                                        (CharSequence) cachedFile.getName(), false)) == null || !matched) {
                                    cachedFile.getName();
                                    cachedFile.delete();
                                    // Covers are removed under the same file name, so they go
                                    // together with the video file they belong to.
                                    CoverFileCache.deleteCovers(cachedFile.getName());
                                }
                                results.add(Unit.INSTANCE);
                            }
                        }
                    }
                }
            }

            // 拉取推荐流
            TaskExecutor.submit(FeedRequestStartEvent.INSTANCE);
            // errorRef is a mutable holder handed to the submitted callable; it carries the
            // request's error code, or null when the fetch succeeded.
            AnimatorRef errorRef = new AnimatorRef<>();
            FeedItemList feedList = null;
            errorRef.element = null;
            try {
                // A failed fetch becomes an error code instead of being rethrown, so the write and
                // download steps below find feedList null and skip.
                feedList = FeedCacheUtils.fetchRecommendFeed2(6);
            } catch (Exception e) {
                errorRef.element = RequestErrorCodes.fromException(e, null);
            }
            TaskExecutor.submit(new ACallableS4S0100000_1(errorRef, 71));

            // 把推荐流写入 feedCache/feed.json
            writeFeed:
            {
                // The write is skipped for a null or empty feed; break writeFeed leaves this block
                // when feed.json cannot be created, but the download step below still runs.
                if (feedList != null && feedList.getItems() != null && feedList.getItems().size() > 0
                        && AppHolder.application != null) {
                    String rootPath = ColdBootFeedCacheManager.getFeedCacheDir(AppHolder.application).getAbsolutePath();
                    if (rootPath != null) {
                        String cacheDirPath = rootPath + File.separator + "feedCache";
                        File cacheDir = new File(cacheDirPath);
                        if (!cacheDir.exists()) {
                            // mkdir creates only the final directory level and its result is not
                            // checked; if it fails, createNewFile below throws and the write is
                            // skipped.
                            cacheDir.mkdir();
                        }
                        String feedFilePath = cacheDirPath + File.separator + "feed.json";
                        File feedFile = new File(feedFilePath);
                        if (!feedFile.exists()) {
                            try {
                                feedFile.createNewFile();
                            } catch (Exception e) {
                                break writeFeed;
                            }
                        }
                        String json = GsonHolder.getInstance().getGson().toJson(feedList);
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                // FileOutputStream truncates any earlier feed.json, so the file
                                // holds only this feed.
                                stream = new FileOutputStream(feedFile);
                                stream.write(json.getBytes(Charsets.UTF_8));
                                long currentTimeMillis = System.currentTimeMillis();
                                // The cache time is stored and the group key is reset to empty
                                // only after the bytes are written, so the aids appended below
                                // start from a list that matches this feed.
                                FeedCacheStore.getKeva().storeLong("feed_video_cache_time", currentTimeMillis);
                                FeedCacheStore.setGroupKey("");
                                feedFile.getName();
                            } catch (Exception e) {
                            } finally {
                                StreamUtils.closeQuietly(stream);
                            }
                        }
                    }
                }
            }
            if (feedList != null && feedList.getItems() != null) {
                feedList.getItems().size();
            }

            // 最多下载 2 个视频并记录其 aid
            ArrayList<String> cachedAids = new ArrayList<>();
            // The cap counts only successful saves; skipped or failed videos do not count, so more
            // than two items may be tried.
            Integer maxCount = 2;
            int cachedCount = 0;
            if (feedList != null) {
                List<Aweme> items = feedList.getItems();
                if (items != null) {
                    Collection<Unit> results = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(items, 10));
                    for (Aweme aweme : items) {
                        downloadVideo:
                        {
                            // An item is considered only if it has a non-empty play URL list and
                            // fewer than maxCount videos are saved so far; once the cap is reached
                            // the loop keeps iterating but skips every remaining item.
                            if (aweme.video != null && aweme.video.getPlayAddr() != null
                                    && aweme.video.getPlayAddr().urlList != null
                                    && aweme.video.getPlayAddr().urlList.size() > 0 && maxCount != null
                                    && cachedCount < maxCount.intValue()) {
                                String aid = aweme.aid;
                                if (aweme != null) {
                                    Video video = aweme.video;
                                    if (video != null) {
                                        UrlModel playAddr = video.getPlayAddr();
                                        if (playAddr != null) {
                                            List<String> urlList = playAddr.urlList;
                                            if (urlList != null) {
                                                // Shuffling the aweme's own URL list in place
                                                // spreads the fallback urlList.get(0) pick across
                                                // the listed URLs.
                                                CollectionReadUtils.shuffle(urlList);
                                            }
                                        }
                                    }
                                    // If useSimKitUrl holds, the service builds the URL from a
                                    // player created for this aweme. Otherwise, if
                                    // useSimKitUrlIfReady holds and SimKitState.isReady, the same
                                    // path is used. In every other case the first shuffled play
                                    // URL is taken.
                                    String playUrl = PlayUrlSettings.useSimKitUrl()
                                            ? SimKitServiceLocator.get()
                                            .getPlayUrl(PlayerFactory.createPlayer(aweme, new LinkedHashMap<>(), null))
                                            : PlayUrlSettings.useSimKitUrlIfReady() && SimKitState.isReady()
                                            ? SimKitServiceLocator.get()
                                            .getPlayUrl(PlayerFactory.createPlayer(aweme, new LinkedHashMap<>(), null))
                                            : aweme.video.getPlayAddr().urlList.get(0);
                                    TaskExecutor.submit(VideoRequestSuccessEvent.INSTANCE);
                                    ApiCallResponse<ResponseBody> response;
                                    try {
                                        // A null response or an exception drops this video without
                                        // counting it; the exception is also forwarded to
                                        // TaskExecutor.
                                        response = FeedCacheUtils.downloadVideo(playUrl);
                                        if (response == null) {
                                            break downloadVideo;
                                        }
                                    } catch (Exception e) {
                                        TaskExecutor.submit(new ACallableS4S0100000_1(e, 72));
                                        break downloadVideo;
                                    }
                                    // Only a successful save counts toward the cap, records the
                                    // aid and downloads the covers.
                                    if (ColdBootFeedCacheManager.downloadVideoTo(aweme, response, aid)) {
                                        cachedCount++;
                                        cachedAids.add(aweme.aid);
                                        String newAids = aweme.aid;
                                        if (AppHolder.application != null && !TextUtils.isEmpty(newAids)) {
                                            String savedAids = FeedCacheStore.getGroupKey();
                                            if (!TextUtils.isEmpty(savedAids)) {
                                                // The aid is appended to the stored key as
                                                // comma-separated text, e.g. stored "111" plus aid
                                                // 222 gives "111,222"; an empty stored key stores
                                                // the aid alone.
                                                newAids = savedAids + "," + newAids;
                                            }
                                            FeedCacheStore.setGroupKey(newAids);
                                        }
                                        CoverFileCache.downloadCovers(aweme);
                                    }
                                }
                            }
                        }
                        results.add(Unit.INSTANCE);
                    }
                }
            }
        } finally {
            ColdBootFeedCacheManager.cacheRequested = false;
        }
    }
}
