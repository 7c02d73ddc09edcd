/*
 * Answers player statistics queries from the service locator, the session managers, PriorityCache
 * and the preload manager. Several methods delegate to siblings: getPreloadIndex to getPriority,
 * getPreloadSizeFor to getPreloadSpeed, and getPreSpeed to getDownloadSpeed. -1 is the result when
 * no session or priority is found.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.preload.PreloadSessionManager;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory;
import com.ss.android.ugc.playerkit.session.Session;

import java.util.List;

public final class PlayerSettingsProvider implements PlayStats {
    @Override
    public int getMaxPreloadSize() {
        return SimKitServiceLocator.getService().getMaxPreloadSize();
    }

    @Override
    public int getDownloadSpeed(VideoModel videoUrlModel) {
        Session session = VideoSessionManager.INSTANCE.getSession(videoUrlModel.getUri());
        if (session != null) {
            // Divides the session speed by 8 and then by 1000, truncating toward zero. For
            // example, 800000 gives 100 and 7999 gives 0.
            return (int) ((session.speed / 8.0f) / 1000.0f);
        }
        return -1;
    }

    @Override
    public int getPreloadSpeed(VideoModel videoUrlModel, int i) {
        PreloadSessionManager.PreloadSession session2 = PreloadSessionManager.INSTANCE.getSession(videoUrlModel.sourceId);
        // -1 when no session exists or the int argument is zero or negative. Otherwise the
        // argument is unused and the session speed is returned.
        if (session2 == null || i <= 0) {
            return -1;
        }
        return session2.speed;
    }

    @Override
    public int getPriority(String str) {
        PriorityCache cache = PriorityCache.INSTANCE;
        // A null or empty id, or one missing from priorities, yields -1.
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        Integer num = cache.priorities.get(str);
        return num == null ? -1 : num.intValue();
    }

    @Override
    public int getPreloadIndex(String sourceId) {
        return getPriority(sourceId);
    }

    @Override
    public int getPreloadSizeFor(VideoModel videoUrlModel, int preloadSize) {
        return getPreloadSpeed(videoUrlModel, preloadSize);
    }

    @Override
    public int getPreSpeed(VideoModel videoUrlModel) {
        return getDownloadSpeed(videoUrlModel);
    }

    @Override
    public String getBitrateList(VideoModel videoUrlModel) {
        return PlayStatsTracker.getClientBitrateSet(videoUrlModel);
    }

    @Override
    public boolean shouldPreload(String str, VideoModel videoUrlModel) {
        // createdAt is later subtracted from SystemClock.elapsedRealtime, so it must come from
        // that same clock.
        long createdAt = videoUrlModel.createdAt;
        if (str == null || SimKitServiceLocator.getService() == null || SimKitServiceLocator.getService().getSimKitConfig() == null) {
            return false;
        }
        ICommonConfig commonConfig = SimKitServiceLocator.getService().getSimKitConfig().getCommonConfig();
        IPlayerExperiment playerExperiment = SimKitServiceLocator.getService().getSimKitConfig().getPlayerExperiment();
        // True only if all of these hold: both configs exist, the model was created at least 40
        // minutes (2,400,000 ms) ago, and either the url contains neither play-path string or no
        // play-url config is set. So a play-path url with a config set returns false at any age.
        if (commonConfig != null && playerExperiment != null &&
                (!(str.contains("aweme/v1/play") || str.contains("aweme/v2/play")) || commonConfig.getPlayUrlConfig() == null) &&
                SystemClock.elapsedRealtime() - createdAt >= 1000 * 60 * 40) {
            return true;
        }
        return false;
    }

    @Override
    public int getPreloadState(VideoModel videoUrlModel) {
        // Cached items return the manager's progress. Otherwise the result is -2 when no preload
        // session exists and -1 when one does.
        if (VideoPreloadManagerFactory.create().isCached(videoUrlModel)) {
            return VideoPreloadManagerFactory.create().getPreloadProgress(videoUrlModel);
        }
        if (PreloadSessionManager.INSTANCE.getSession(videoUrlModel.sourceId) == null) {
            return -2;
        }
        return -1;
    }

    @Override
    public int getPreloadedBytes(VideoModel videoUrlModel) {
        // The long size is cast to int, so sizes above 2,147,483,647 wrap.
        return (int) VideoPreloadManagerFactory.create().getItemSize(videoUrlModel);
    }

    @Override
    public boolean isPreloaded(VideoModel videoUrlModel) {
        return VideoPreloadManagerFactory.create().isCached(videoUrlModel);
    }

    @Override
    public List<PreloadRecord> getPreloadRanges(VideoModel videoUrlModel) {
        return VideoPreloadManagerFactory.create().listRecords(videoUrlModel);
    }
}
