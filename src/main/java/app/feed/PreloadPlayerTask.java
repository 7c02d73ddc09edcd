/*
 * Builds the bitrate map the engine asks for during preload, and only for request type 2. When the
 * video model uses the engine strategy, the first call resolves a PreloadStatus holder and may
 * create a preload source through the preloader config. Both are kept in fields. Otherwise the
 * first call asks the PlayUrlProvider to pick a PlayUrlInfo and records the play URL with the
 * preloader and the stream and cache info with EventFilter.SessionManager. Later calls reuse that
 * pick. Because results are kept in fields, the first call decides what every later call on this
 * instance sees.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;

import java.util.HashMap;
import java.util.Map;

public final class PreloadPlayerTask implements PreloadPlayInfoBuilder {
    public VideoModel playSession;
    public PlayUrlProvider taskFactory;
    public StreamSelector cachedHolder;
    public String playerKey;
    public EnginePreloader enginePreloader;
    /**
     * Resolved on the first engine-strategy call and kept afterwards; it is never resolved again
     * once set.
     */
    public PreloadStatus playerHolder;
    /**
     * Stays null when preloading is disabled for the model or creation returns null. A non-null
     * value is required before anything is reported.
     */
    public PreloadSource preloadSource;
    /**
     * The provider's pick. Once it is set, every later non-engine call reuses its stream instead
     * of asking the provider again.
     */
    public PlayUrlInfo videoInfo;

    public PreloadPlayerTask(EnginePreloader enginePreloader, VideoModel videoModel, StreamSelector streamSelector, String str, PlayUrlProvider urlProvider) {
        this.enginePreloader = enginePreloader;
        this.playSession = videoModel;
        this.cachedHolder = streamSelector;
        this.playerKey = str;
        this.taskFactory = urlProvider;
    }

    @Override
    public final Map<String, Integer> buildPlayInfo(int i) {
        // Any request type other than 2 gives null.
        if (i == 2) {
            if (this.playSession.useEngineStrategy()) {
                if (!((Boolean) PlayerExperimentConfigProvider.extraParamsEnabled.getValue()).booleanValue()) {
                    new HashMap<String, Integer>();
                }

                // 首次调用时确定 holder 并生成预加载源
                if (this.playerHolder == null) {
                    // A StreamSelector passed to the constructor is used as the holder. Otherwise
                    // the holder is looked up in LruMapHolder by the model's holderKey.
                    if (this.cachedHolder != null) {
                        this.playerHolder = (PreloadStatus) this.cachedHolder;
                    }
                    else {
                        this.playerHolder = (PreloadStatus) LruMapHolder.INSTANCE.get(this.playSession.holderKey);
                    }

                    if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(this.playSession.sourceId)) {
                        this.enginePreloader.putPlayUrl(null, this.playSession.sourceId);
                    }

                    if (this.playSession.isPreloadEnabled()) {
                        // Selection is requested only when the preloader is enabled for playerKey
                        // and the selection flag is on.
                        this.preloadSource = this.enginePreloader.config.createPreloadTask(
                                this.playSession,
                                new HolderWrapper(this.playerHolder),
                                !this.enginePreloader.isEnabledFor(this.playerKey) || !PlayerExperimentConfigProvider.isSelectionEnabled() ? false : true,
                                2
                        );

                        // A created source marks the video as preloaded in the session manager,
                        // keyed by sourceId.
                        if (this.preloadSource != null && !TextUtils.isEmpty(this.playSession.sourceId)) {
                            EventFilter.SessionManager.markPreloaded(this.playSession.sourceId);
                        }
                    }
                    else {
                        new HolderWrapper(this.playerHolder);
                        if (this.enginePreloader.isEnabledFor(this.playerKey)) {
                            PlayerExperimentConfigProvider.isSelectionEnabled();
                        }
                    }
                }

                // With a source and reporting on, null cache info is stored for the video. Every
                // path through this branch returns null.
                if (this.preloadSource != null && PlayerExperimentConfigProvider.isReportEnabled()) {
                    HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
                    EventFilter.SessionManager.putCacheInfo(this.playSession.sourceId, null);
                    if (hashMap.isEmpty()) {
                        return null;
                    }
                    else {
                        return hashMap;
                    }
                }
                else {
                    return null;
                }
            }
            else if (this.videoInfo != null) {
                // A kept pick without a video stream gives null on this call and on every later
                // one, because the provider is not asked again.
                if (this.videoInfo.videoStream == null) {
                    return null;
                }

                if (!TextUtils.isEmpty(this.playSession.sourceId)) {
                    EventFilter.SessionManager.putStream(this.playSession.sourceId, this.videoInfo.videoStream);
                    EventFilter.SessionManager.putCacheInfo(this.playSession.sourceId, this.videoInfo.cacheInfo);
                }

                HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
                // The map holds one entry, video, set to the stream's bit rate. For example, a bit
                // rate of 1200000 gives {video=1200000}.
                hashMap.put("video", this.videoInfo.videoStream.getBitRate());
                return hashMap;
            }
            else {
                // 尚未选择播放地址时向 provider 请求一次
                boolean strategyEnabled = !PlayerExperimentConfigProvider.isStrategyDisabled();
                PlayerItemConfig.INSTANCE.prepare();

                // The provider must return a non-null PlayUrlInfo, because its url is read right
                // after.
                this.videoInfo = this.taskFactory.select(
                        this.playSession,
                        false,
                        this.enginePreloader.isEnabledFor(this.playerKey),
                        strategyEnabled,
                        2
                );

                String playUrl = this.videoInfo.url;
                // The URL is recorded only when both it and sourceId are non-empty.
                if (!TextUtils.isEmpty(playUrl) && !TextUtils.isEmpty(this.playSession.sourceId)) {
                    this.enginePreloader.putPlayUrl(playUrl, this.playSession.sourceId);
                }

                if (this.videoInfo.videoStream == null) {
                    return null;
                }
                else {
                    if (!TextUtils.isEmpty(this.playSession.sourceId)) {
                        EventFilter.SessionManager.putStream(this.playSession.sourceId, this.videoInfo.videoStream);
                        EventFilter.SessionManager.putCacheInfo(this.playSession.sourceId, this.videoInfo.cacheInfo);
                    }

                    HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
                    hashMap.put("video", this.videoInfo.videoStream.getBitRate());
                    return hashMap;
                }
            }
        }
        else {
            return null;
        }
    }
}
