/*
 * Turns a PlayItem into the PlayerParams the playback layer consumes. buildPlayerParams first
 * calls buildVideoModel, which assembles the video container from the item's source lists through
 * buildUrlModel and buildBitrateModel. It then copies the item's PlayOptions onto the builder's
 * params and tags every url model with a short log label. sanitizeParams later edits an already
 * built PlayerParams in place to drop ByteVC1 bitrate specs and cached models.
 * EventFilter.INSTANCE is shared state: buildUrlModel reads cached models from it, and
 * sanitizeParams removes entries from it. buildDefaultUrlModel runs the whole build without a
 * surface and converts the resulting container.
 */
package app.feed;

import android.text.TextUtils;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.playerkit.simapicommon.model.SimUrlModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link PlayerParams} for the playback layer.
 */
public final class PlayerModelFactory {

    /**
     * Builds {@link PlayerParams} from a {@link PlayItem} configuration.
     *
     * @param playItem     the play configuration
     * @param surface      the render target, may be null
     */
    public static PlayerParams buildPlayerParams(PlayItem playItem, Surface surface) {
        // Taken before any model building, so the recorded start time covers the whole conversion;
        // it is stored only when the item has a config.
        long startTime = System.currentTimeMillis();
        // playItem must be non-null, since getConfig is called before any null check;
        // buildDefaultUrlModel inherits this precondition.
        PlayOptions config = playItem.getConfig();
        DecodedPlayItemVideoInfo model = buildVideoModel(playItem);
        PlayerParamsBuilder builder = new PlayerParamsBuilder();
        builder.params.videoInfo = model;
        builder.params.sourceType = 2;

        // Extras are copied only when present, so a null leaves the builder's default untouched.
        if (playItem.getExtras() != null) {
            builder.params.extraParams = playItem.getExtras();
        }

        if (config != null) {
            String cachekey = null;
            // TextUtils.isEmpty(null) is true, so cachekey always takes the item's video id here.
            if (TextUtils.isEmpty(null)) {
                cachekey = playItem.getVideoId();
            }

            OnPreRenderListener preRenderListener = config.preRenderListener;
            builder.params.preRenderListener = preRenderListener;

            boolean preRenderEnabled = config.preRenderEnabled;
            builder.params.preRenderEnabled = preRenderEnabled;

            // Tag every url model with the first characters of the video id for logging.
            if (PlayerEnv.getLabelProvider() == null && !TextUtils.isEmpty(cachekey)) {
                // Keeps at most the first six characters, e.g. "abcdefgh" becomes "abcdef" and
                // "abc" stays "abc".
                String logLabel = cachekey != null ? cachekey.substring(0, Math.min(6, cachekey.length())) : null;
                DecodedPlayItemVideoInfo videoModel = builder.params.videoInfo;
                if (videoModel != null) {
                    SimUrlModel mainModel = videoModel.getMainModel();
                    if (mainModel != null) {
                        mainModel.logLabel = logLabel;
                    }
                    SimUrlModel backupModel = videoModel.getBackupModel();
                    if (backupModel != null) {
                        backupModel.logLabel = logLabel;
                    }
                    SimUrlModel fallbackModel = videoModel.getFallbackModel();
                    if (fallbackModel != null) {
                        fallbackModel.logLabel = logLabel;
                    }
                    // Each bitrate spec carries two url models of its own, a ByteVC1 play address
                    // and a plain url model, and both need the label.
                    List<PreloadSpec> bitrateModels = videoModel.getBitrateModels();
                    if (bitrateModels != null) {
                        for (PreloadSpec bitrateModel : bitrateModels) {
                            SimUrlModel simUrlModel = bitrateModel.playAddrBytevc1;
                            if (simUrlModel != null) {
                                simUrlModel.logLabel = logLabel;
                            }
                            SimUrlModel urlModel = bitrateModel.urlModel;
                            if (urlModel != null) {
                                urlModel.logLabel = logLabel;
                            }
                        }
                    }
                }
            }

            boolean isLooping = config.looping;
            builder.params.looping = isLooping;

            boolean loadCache = config.autoPlay;
            builder.params.loadCache = loadCache;

            int resolution = config.qualityLevel;
            builder.params.resolution = resolution;

            float speed = config.speed;
            builder.params.speed = speed;

            // Timed preload and surface cache are fixed values that no config field can change.
            builder.params.timedPreloadEnabled = true;

            builder.params.enableSurfaceCache = false;

            boolean isMuted = config.muted;
            builder.params.muted = isMuted;

            // Video is disabled either by the audio-only option or when the media type is exactly
            // "mp3".
            boolean disableVideo = config.audioOnly || TextUtils.equals(playItem.getMediaType(), "mp3");
            builder.params.disableVideo = disableVideo;

            boolean enablePreload = config.cacheEnabled;
            builder.params.enablePreload = enablePreload;

            int preloadSize = config.preloadCount;
            builder.params.preloadSize = preloadSize;

            int preloadThreadNum = config.threadCount;
            builder.params.preloadThreadNum = preloadThreadNum;

            int preloadConcurrpriority = config.threadCount;
            builder.params.preloadConcurrpriority = preloadConcurrpriority;

            int bufferSize = config.bufferLimit;
            builder.params.bufferSize = bufferSize;

            int cacheSize = config.bufferLimit;
            builder.params.cacheSize = cacheSize;

            boolean isLive = config.lowLatency;
            builder.params.isLive = isLive;

            boolean usePipeline = config.dropFrames;
            builder.params.usePipeline = usePipeline;

            builder.params.lastFrame = null;

            boolean loadRef = config.reuseSurface;
            builder.params.loadRef = loadRef;

            boolean isPreloadOnly = config.prefetch;
            builder.params.isPreloadOnly = isPreloadOnly;

            RenderConfig render = config.renderConfig;
            builder.params.renderConfig = render;

            String traceId = config.cacheKey;
            // A null cache key leaves any existing trace id in place instead of clearing it.
            if (traceId != null) {
                builder.params.traceId = traceId;
            }
            // The config's scene id is set first, so a non-empty scene id on the item itself,
            // applied further down, takes precedence.
            builder.sceneId(config.sceneId);

            boolean forceSoftDecode = config.forceSoftDecode;
            builder.params.forceSoftDecode = forceSoftDecode;

            builder.params.startTime = startTime;

            String extraInfoSource = config.cacheTag;
            builder.params.extraInfo = extraInfoSource;
        }

        // A null surface leaves the builder's default surface unchanged.
        if (surface != null) {
            builder.params.surface = surface;
        }

        String surfaceRef = playItem.getSceneId();
        if (!TextUtils.isEmpty(surfaceRef)) {
            builder.sceneId(playItem.getSceneId());
        }

        // When nothing has set the main model, it falls back to the container's primary model, or
        // null when there is no container.
        if (builder.params.mainModel == null) {
            PlayerParams params = builder.params;
            DecodedPlayItemVideoInfo decodeSource = params.videoInfo;
            params.mainModel = decodeSource != null ? decodeSource.getPrimaryModel() : null;
        }

        PlayerParams result = builder.params;
        playItem.getVideoId();
        return result;
    }

    /**
     * Strips unusable ByteVC1 models from a {@link PlayerParams}.
     */
    public static PlayerParams sanitizeParams(PlayerParams params) {
        // Returns null for null params or a params object without video info; otherwise the same
        // object is mutated and returned.
        if (params == null) return null;
        DecodedPlayItemVideoInfo model = params.videoInfo;
        if (model == null) return null;
        // The backup result is dropped unconditionally before the bitrate list is filtered.
        model.backupResult = null;
        List<PreloadSpec> bitrateModels = model.getBitrateModels();
        ArrayList<PreloadSpec> filtered = new ArrayList<>();
        if (bitrateModels != null) {
            for (PreloadSpec spec : bitrateModels) {
                // Only specs that report 0 for ByteVC1 are kept; for flags 0, 1, 0, two specs
                // survive.
                if (spec.isBytevc1() == 0) {
                    filtered.add(spec);
                }
            }
        }
        // The filtered list always replaces the old one, so a container that had no bitrate list
        // ends up with an empty list.
        model.bitrateSpecs = filtered;
        // A ByteVC1 cached model on the backup model is cleared, and its entry in the shared
        // EventFilter cache is removed by video id when that id is non-empty.
        if (model.getBackupModel() != null && model.getBackupModel().cachedModel != null && model.getBackupModel().cachedModel.isBytevc1() == 1) {
            model.getBackupModel().cachedModel = null;
            EventFilter filter = EventFilter.INSTANCE;
            String videoId = model.getBackupModel().videoId;
            if (!TextUtils.isEmpty(videoId)) {
                filter.cachedModels.remove(videoId);
            }
        }
        // Returns null when neither a backup model nor any bitrate spec remains after filtering.
        if (model.getBackupModel() == null && (model.getBitrateModels() == null || model.getBitrateModels().size() == 0)) {
            return null;
        }
        params.videoInfo = model;
        return params;
    }

    /**
     * Converts the raw {@link PlayItem} custom data model into a {@link DecodedPlayItemVideoInfo} instance.
     */
    public static DecodedPlayItemVideoInfo buildVideoModel(PlayItem customModel) {
        // A null item yields null.
        if (customModel == null) return null;
        DecodedPlayItemVideoInfo videoModel = new DecodedPlayItemVideoInfo();
        videoModel.businessType = customModel.getBusinessType();
        videoModel.setHeaders(customModel.getHeaders());
        videoModel.extraConfig = null;
        videoModel.mediaType = customModel.getMediaType();
        SourceUrl mainResData = null;
        SourceUrl backupResData = null;
        ArrayList<PreloadSpec> bitrateModels = new ArrayList<>();
        if (customModel.getSourceUrls() != null) {
            PlayOptions config = customModel.getConfig();
            // With a non-empty video path, only sources whose url key occurs in that path become
            // bitrate specs; for the path "/c/abc_720.mp4" and keys "abc_720" and "abc_1080", only
            // the first is kept. Url keys must be non-null, since String.contains throws on null.
            if (config != null && !TextUtils.isEmpty(config.videoPath)) {
                String path = config.videoPath;
                for (SourceUrl source : customModel.getSourceUrls()) {
                    if (path.contains(source.getUrlKey())) {
                        bitrateModels.add(buildBitrateModel(customModel, source));
                    }
                }
            } else {
                for (SourceUrl source : customModel.getSourceUrls()) {
                    bitrateModels.add(buildBitrateModel(customModel, source));
                }
            }
            // The bitrate list is stored only when source urls exist, so a null source list leaves
            // the container's default list.
            videoModel.bitrateSpecs = bitrateModels;
        }
        if (customModel.getBitrateSources() != null) {
            for (SourceUrl source : customModel.getBitrateSources()) {
                // Track type 0 selects the main source and 1 the backup. A later source of the
                // same type replaces an earlier one, and other types are ignored.
                if (source.getTrackType() == 0) {
                    mainResData = source;
                } else if (source.getTrackType() == 1) {
                    backupResData = source;
                }
            }
        }
        VideoModel mainModel = buildUrlModel(customModel, mainResData);
        if (mainModel != null) {
            videoModel.mainResult = mainModel;
            // The main model also becomes the current result, so both fields refer to the same
            // object.
            videoModel.currentResult = mainModel;
            mainModel.videoId = customModel.getVideoId();
            if (bitrateModels.size() > 0) {
                // The same bitrate list object is shared by the main and backup models when it is
                // non-empty.
                mainModel.setBitrateSpecs(bitrateModels);
            }
        }

        VideoModel backupModel = buildUrlModel(customModel, backupResData);
        if (backupModel != null) {
            videoModel.backupResult = backupModel;
            if (bitrateModels.size() > 0) {
                backupModel.setBitrateSpecs(bitrateModels);
            }
        }

        String key = customModel.getVideoId();

        // Business type and video id are copied from the container onto both results, with decode
        // role 1 marking the backup and 0 the main.
        if (videoModel.backupResult != null) {
            videoModel.backupResult.businessType = videoModel.businessType;
            videoModel.backupResult.videoId = key;
            videoModel.backupResult.decodeRole = 1;
        }
        if (videoModel.mainResult != null) {
            videoModel.mainResult.businessType = videoModel.businessType;
            videoModel.mainResult.videoId = key;
            videoModel.mainResult.decodeRole = 0;
        }

        videoModel.videoId = key;
        videoModel.cdnUrlExpired = 0L;
        // The play scale is narrowed to an int and its fraction dropped, e.g. 2.75 becomes 2.
        videoModel.duration = (int) (double) customModel.getPlayScale();
        videoModel.setHeaders(customModel.getHeaders());
        videoModel.cacheMode = customModel.getCacheMode();
        videoModel.extraFlag = customModel.getExtraFlag();
        return videoModel;
    }

    /**
     * Converts a {@link SourceUrl} instance into a {@link VideoModel} instance, or null.
     */
    public static VideoModel buildUrlModel(PlayItem customModel, SourceUrl model) {
        // A missing source yields null, which buildVideoModel uses to skip the main or backup
        // slot.
        if (model == null) return null;
        VideoModel videoModel = new VideoModel();
        videoModel.logLabel = customModel.getVideoId();
        videoModel.businessType = customModel.getBusinessType();
        videoModel.uri = model.getUri();
        videoModel.urlKey = model.getUrlKey();
        videoModel.videoId = customModel.getVideoId();
        videoModel.urlList = model.getUrlList();
        videoModel.size = model.getSize();
        videoModel.playScale = customModel.getPlayScale();
        // The cached model is looked up in the shared EventFilter by video id, and only when the
        // source has a url key.
        if (model.getUrlKey() != null) {
            videoModel.cachedModel = EventFilter.INSTANCE.getCachedModel(customModel.getVideoId());
        }
        if (customModel.getConfig() != null) {
            customModel.getConfig();
            if (!TextUtils.isEmpty(null)) {
                customModel.getConfig();
                videoModel.setaK(null);
            }
        }
        // The video path is copied only when non-empty, matching the filter used in
        // buildVideoModel.
        if (customModel.getConfig() != null && !TextUtils.isEmpty(customModel.getConfig().videoPath)) {
            videoModel.mdlVideoPath = customModel.getConfig().videoPath;
        }
        videoModel.mediaType = customModel.getMediaType();
        videoModel.size = model.getSize();
        return videoModel;
    }

    /**
     * Converts a {@link SourceUrl} instance into a {@link PreloadSpec} instance.
     */
    public static PreloadSpec buildBitrateModel(PlayItem customModel, SourceUrl model) {
        // Each spec gets its own VideoModel from buildUrlModel, so labels and cached models are
        // set per spec.
        if (model == null) return null;
        PreloadSpec bitrateModel = new PreloadSpec();
        bitrateModel.gearName = model.getGearName();
        bitrateModel.bitRate = model.getBitRate();
        bitrateModel.qualityType = model.getQualityType();
        bitrateModel.urlModel = buildUrlModel(customModel, model);
        bitrateModel.trackType = model.getTrackType();
        bitrateModel.mediaFlag = model.getMediaFlag();
        return bitrateModel;
    }

    /**
     * Builds a default {@link VideoModel} from the given item.
     */
    public static VideoModel buildDefaultUrlModel(PlayItem playItem) {
        // Runs the full params build with no surface, so the item must be non-null; the result is
        // null only when the built params carry no video info.
        PlayerParams playerParams = buildPlayerParams(playItem, (Surface) null);
        DecodedPlayItemVideoInfo decodeInput = playerParams.videoInfo;
        return decodeInput != null ? VideoInfoConverter.convert(decodeInput) : null;
    }
}
