/*
 * Download service. initTaskQueue creates the queue that enqueueDownload posts analytics params
 * to. startDownload sends photo posts to a photo-mode sheet and other posts to ShareRouter, while
 * the monitor methods retry or cancel through ShareRouter. getInstance prefers a located service
 * and otherwise builds one shared instance.
 */
package com.ss.android.ugc.aweme;

import androidx.fragment.app.FragmentActivity;
import app.feed.AbsFeedFragment;
import app.feed.AwemeOwnerChecker;
import app.feed.DownloadStatus;
import app.feed.AnalyticsEventParamsBuilder;
import app.feed.FeatureFlags;
import app.feed.FeedPageHolder;
import app.feed.EventBusPoster;
import app.feed.FeedType;
import app.feed.PageTypeMapper;
import app.feed.PhotoModeDismissListener;
import app.feed.PhotoModeParams;
import app.feed.ProviderFallbackServiceLocator;
import app.feed.SheetHolder;
import app.feed.ShareRouter;
import app.feed.ModelPresenter;
import app.feed.ThrottledTask;
import app.feed.VideoDownloader;

import com.ss.android.ugc.aweme.download.IDownloadService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;
import java.util.Objects;

public final class DownloadServiceImpl implements IDownloadService {
    /**
     * Stays null until initTaskQueue runs; until then enqueueDownload silently drops its params.
     */
    public ModelPresenter<?, ?> taskQueue;

    @Override
    public final void initTaskQueue() {
        // Each call replaces any earlier queue and seeds the new one with a ThrottledTask.
        ModelPresenter taskQueue2 = new ModelPresenter();
        this.taskQueue = taskQueue2;
        Objects.requireNonNull(taskQueue2, "");
        taskQueue2.enqueue(new ThrottledTask());
    }

    @Override
    public final void startMonitor() {
        ShareRouter.INSTANCE.retryDownload();
    }

    @Override
    public final void stopMonitor() {
        ShareRouter.INSTANCE.cancelAll();
    }

    /** A photo post goes to the photo mode sheet; a video to the router's download. */
    @Override
    public final void startDownload(FragmentActivity hostActivity, Aweme aweme, Map<String, String> map, Map<String, String> map2) {
        if (aweme.isPhotoMode()) {
            startPhotoModeDownload(hostActivity, aweme, map, map2);
        } else {
            ShareRouter.INSTANCE.onEvent(map, aweme, map2);
        }
    }

    @Override
    public final void startPhotoModeDownload(FragmentActivity hostActivity, Aweme aweme, Map<String, String> map, Map<String, String> map2) {
        boolean downloading;
        // The flag decides which in-progress marker is read: VideoDownloader's with it on,
        // ShareRouter's with it off.
        if (FeatureFlags.isSecondaryFlagEnabled()) {
            downloading = VideoDownloader.isDownloading;
        } else {
            downloading = ShareRouter.downloading;
        }
        // While a download is running, no sheet is shown and the call does nothing.
        if (!downloading) {
            // The params are kept in the static PhotoModeParams.current and handed to the sheet,
            // so a later call overwrites them.
            PhotoModeParams.current = new PhotoModeParams(aweme, map, map2);
            SheetHolder sheetHolder = new SheetHolder();
            PhotoModeParams photoModeParams = PhotoModeParams.current;
            sheetHolder.sheet.params = photoModeParams;
            // The sheet cannot be cancelled by the user, and PhotoModeDismissListener runs when it
            // closes.
            sheetHolder.sheet.cancelable = false;
            sheetHolder.sheet.dismissListener = PhotoModeDismissListener.INSTANCE;
            sheetHolder.sheet.show(hostActivity.getSupportFragmentManager(), "PhotoModeDownloadFragment");
        }
    }

    @Override
    public final void postDownloadEvent(String str) {
        EventBusPoster.updateDownloadStatus(new DownloadStatus(str));
    }

    @Override
    public final void enqueueDownload(String str, int i, String str2) {
        AnalyticsEventParamsBuilder builder = new AnalyticsEventParamsBuilder();
        builder.eventName = str;
        // Duration is fixed at 1, while count carries the caller's number.
        builder.duration = 1;
        builder.count = i;
        // The page name is mapped to a code and then normalized before it becomes the status.
        builder.status = PageTypeMapper.normalizeCode(PageTypeMapper.pageNameToCode(str2));
        ModelPresenter<?, ?> taskQueue2 = this.taskQueue;
        if (taskQueue2 != null) {
            taskQueue2.enqueue(builder.toParams());
        }
    }

    @Override
    public final boolean canDownload(Aweme aweme) {
        // Download is allowed only when AwemeOwnerChecker reports the post as the user's own.
        return AwemeOwnerChecker.isOwnAweme(aweme);
    }

    @Override
    public final String getCurrentDownloadId() {
        FeedType feedType;
        String str;
        AbsFeedFragment currentFeedFragment = FeedPageHolder.getCurrentFeed();
        // A missing feed fragment, feed type or key each leads to the empty string below instead
        // of null.
        if (!(currentFeedFragment == null || (feedType = currentFeedFragment.getFeedTypeEnum()) == null || (str = feedType.key) == null)) {
            return str;
        }
        return "";
    }

    public static IDownloadService getInstance() {
        // Same lookup-then-singleton pattern as the other services, with double-checked locking on
        // IDownloadService.
        Object service = ProviderFallbackServiceLocator.getService(IDownloadService.class, false);
        if (service != null) {
            return (IDownloadService) service;
        }
        if (ProviderFallbackServiceLocator.downloadInstance == null) {
            synchronized (IDownloadService.class) {
                if (ProviderFallbackServiceLocator.downloadInstance == null) {
                    ProviderFallbackServiceLocator.downloadInstance = new DownloadServiceImpl();
                }
            }
        }
        return (DownloadServiceImpl) ProviderFallbackServiceLocator.downloadInstance;
    }
}
