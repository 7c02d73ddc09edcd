/*
 * Works out which URL a player should open for a video model, and returns it with the chosen
 * quality, codec flag, checksum and selection metadata. The constructor splits the given URL
 * strategies into a primary and a fallback list according to experiment switches. resolvePlayInfo
 * tries these steps in order: a locally stored URL, a bare non-network first URL, an HDR or SDR
 * filter on the bitrates, the primary strategies, and finally buildPlayInfo plus the fallback
 * strategies; the first three that succeed return at once. buildPlayInfo takes the URL list from
 * auto-quality, a preloaded bitrate or the model itself, and buildUrlList upgrades, rewrites and
 * ages out those URLs.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory;
import com.ss.android.ugc.playerkit.session.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 计算播放URL的实现
 */
public final class PlayUrlResolver implements PlayUrlProvider {
    /**
     * Strategies consulted first in resolvePlayInfo; a URL they yield short-circuits the regular
     * selection.
     */
    public final List<UrlStrategy> primaryList = new ArrayList<>();
    /**
     * Strategies applied to the URL list built by buildPlayInfo; this holds every strategy when
     * neither experiment switch is on.
     */
    public final List<UrlStrategy> fallbackList = new ArrayList<>();

    public PlayUrlResolver(List<UrlStrategy> mainList) {
        // An empty list is replaced by the single DEFAULT strategy, so an empty input still leaves
        // one strategy in one of the two lists.
        if (mainList.isEmpty()) {
            mainList = Collections.singletonList(UrlStrategy.DEFAULT);
        }
        if (mainList == null) {
            return;
        }
        // With either switch on, each strategy is sorted one by one. An enabled strategy goes to
        // primary when the primary hook is on; otherwise only the enabled one named
        // PersonalVideoQualityOptUrlHook goes there, and only when personal quality optimisation
        // is on. Everything else, including every disabled strategy, goes to fallback.
        if (PlayerExperimentConfigProvider.isPrimaryUrlHookEnabled() || PlayerExperimentConfigProvider.isPersonalQualityOptEnabled()) {
            for (UrlStrategy strategy : mainList) {
                if (PlayerExperimentConfigProvider.isPrimaryUrlHookEnabled() && strategy.isEnabled()) {
                    this.primaryList.add(strategy);
                } else if (PlayerExperimentConfigProvider.isPersonalQualityOptEnabled() && Objects.equals(strategy.getName(), "PersonalVideoQualityOptUrlHook") && strategy.isEnabled()) {
                    this.primaryList.add(strategy);
                } else {
                    this.fallbackList.add(strategy);
                }
            }
            return;
        }
        this.fallbackList.addAll(mainList);
    }

    @Override
    public final PlayUrlResult resolvePlayInfo(PlayUrlRequest request) {
        VideoModel video = request.video;
        boolean abandonAutoQuality = request.abandonAutoQuality;
        boolean abandonP2p = request.abandonP2p;
        // A non-empty local URL from the URL service wins over everything else and is returned
        // before any preload warm-up or bitrate filtering.
        if (video != null && SimKitServiceLocator.getService().getPlayerService() != null && SimKitServiceLocator.getService().getPlayerService().getUrlService() != null && SimKitServiceLocator.getService().getPlayerService().getUrlService().hasLocalUrl(video) && !TextUtils.isEmpty(SimKitServiceLocator.getService().getPlayerService().getUrlService().getLocalUrl(video))) {
            PlayUrlResult result = new PlayUrlResult();
            result.url = SimKitServiceLocator.getService().getPlayerService().getUrlService().getLocalUrl(video);
            result.isBytevc1 = SimKitServiceLocator.getService().getPlayerService().getUrlService().isLocalBytevc1(video) ? 1 : 0;
            result.selectReason = "skipByLocal";
            result.selectType = 30;
            return result;
        }
        PlayerExperimentConfigProvider.prepare();
        // Warm-up runs only while the two holder flags are not both set; it then sets both, so
        // repeated calls skip it.
        if (PreloadConfigProvider.getConfig().getPreloadSettings().isWarmupEnabled() && (!PreloadManagerHolder.initialized || !PreloadManagerHolder.loading)) {
            PreloadManagerHolder.initialized = true;
            VideoPreloadManagerFactory.create().warmUp();
            PreloadManagerHolder.loading = true;
        }
        // A model without bitrates whose first URL is neither http-prefixed (which also covers
        // https) nor mdl: is treated as a direct path and returned unchanged.
        if (video != null && video.urlList != null && video.urlList.size() > 0 && !TextUtils.isEmpty(video.urlList.get(0)) && ((video.getBitRates() == null || video.getBitRates().size() == 0) && !video.urlList.get(0).startsWith("http") && !video.urlList.get(0).startsWith("mdl:"))) {
            PlayUrlResult result = new PlayUrlResult();
            result.url = video.urlList.get(0);
            result.selectReason = "localUrl";
            return result;
        }
        // Narrows the model's bitrates in place. With HDR enabled and preferred, only entries with
        // a non-zero HDR type stay; with HDR enabled but not preferred, nothing is filtered; with
        // HDR disabled, only entries of HDR type 0 stay. If a filter would leave nothing, the list
        // is kept as it was, so this step never empties a non-empty list.
        if (PlayerExperimentConfigProvider.isHdrEnabled()) {
            if (video != null) {
                boolean allow = ((Boolean) PlayerExperimentConfigProvider.PREFER_HDR.getValue()).booleanValue();
                if (allow) {
                    List<PreloadSpec> bitRates = video.getBitRates();
                    List<PreloadSpec> filteredPreloadSpecs = new ArrayList<>();
                    if (bitRates != null) {
                        for (int i = 0; i < bitRates.size(); i++) {
                            if (bitRates.get(i) != null && bitRates.get(i).getHdrType() != 0) {
                                filteredPreloadSpecs.add(bitRates.get(i));
                            }
                        }
                        if (filteredPreloadSpecs.size() != 0) {
                            video.setBitRates(filteredPreloadSpecs);
                        }
                    }
                }
            }
        } else if (video != null) {
            List<PreloadSpec> bitRates2 = video.getBitRates();
            List<PreloadSpec> filteredPreloadSpecs2 = new ArrayList<>();
            if (bitRates2 != null) {
                for (int i2 = 0; i2 < bitRates2.size(); i2++) {
                    if (bitRates2.get(i2) != null && bitRates2.get(i2).getHdrType() == 0) {
                        filteredPreloadSpecs2.add(bitRates2.get(i2));
                    }
                }
                if (filteredPreloadSpecs2.size() != 0) {
                    video.setBitRates(filteredPreloadSpecs2);
                }
            }
        }
        // Gives the primary strategies the model's own URL key and list; any non-null URL they
        // return is used directly, with the model's first bitrate describing the quality.
        if (video != null && video.urlList != null) {
            String mainUrlKey = video.urlKey;
            String[] mainUrlList = (String[]) video.urlList.toArray(new String[0]);
            UrlSelectionParams params = new UrlSelectionParams(video, mainUrlKey, mainUrlList);
            UrlSelectionResult selected = new UrlSelector(this.primaryList, params, 0).select(params);
            if (selected != null && selected.url != null) {
                PlayUrlResult result2 = new PlayUrlResult();
                result2.url = selected.url;
                result2.playerTag = video.playerTag;
                result2.urlCandidates = null;
                result2.isBytevc1 = video.isBytevc1;
                result2.bitRate = null;
                if (video.getBitRates() != null && video.getBitRates().size() > 0) {
                    PreloadSpec originBitRate = video.getBitRates().get(0);
                    if (originBitRate != null) {
                        result2.bitRate = buildBitRateInfo(originBitRate, video);
                    }
                }
                result2.urlKey = video.urlKey;
                result2.selectType = 10;
                result2.selectedIndex = -1;
                result2.selectStatus = -2;
                result2.checksum = video.getFileCheckSum();
                if (!TextUtils.isEmpty(result2.selectReason)) {
                    // Appends to any reason already present instead of replacing it.
                    result2.selectReason += "beforeSelect";
                } else {
                    result2.selectReason = "beforeSelect";
                }
                return result2;
            }
        }
        // Regular path: build the candidate list, then let the fallback strategies pick from it.
        // With a null video nothing is filled in, but the empty result is still reported and
        // returned.
        PlayUrlInfo urlInfo = video != null ? getPlayInfo(video, abandonAutoQuality, abandonP2p) : null;
        PlayUrlResult result3 = new PlayUrlResult();
        if (urlInfo != null) {
            String urlKey = urlInfo.urlKey;
            String[] list = urlInfo.urls;
            UrlSelectionParams params2 = new UrlSelectionParams(video, urlKey, list);
            UrlSelectionResult sel = new UrlSelector(this.fallbackList, params2, 0).select(params2);
            result3.url = sel.url;
            result3.urlCandidates = urlInfo.urls;
            result3.isBytevc1 = urlInfo.isBytevc1;
            if (urlInfo.qualityInfo != null) {
                result3.bitRate = buildBitRateInfo(urlInfo.qualityInfo, video);
            }
            if (video != null) {
                result3.playerTag = video.playerTag;
            }
            result3.urlKey = urlInfo.urlKey;
            result3.selectExtra = urlInfo.selectExtra;
            result3.selectType = urlInfo.selectType;
            result3.selectedIndex = urlInfo.selectedIndex;
            result3.selectStatus = urlInfo.selectStatus;
            result3.selectReason = urlInfo.selectReason;
            // buildPlayInfo fills networkStats only when auto-quality returned an
            // ExtendedBitRateInfo, so these fields stay unset on the other paths.
            NetworkStats stats = urlInfo.networkStats;
            if (stats != null) {
                result3.networkSpeed = stats.getSpeed();
                result3.averageSpeed = stats.getAverageSpeed();
                result3.bandwidth = stats.getBandwidth();
                result3.latency = stats.getLatency();
                result3.sampleCount = stats.getSampleCount();
            }
            // The quality-specific checksum is used only when auto-quality supplied quality info;
            // otherwise the model's file checksum is used.
            if (urlInfo.qualityInfo != null) {
                result3.checksum = urlInfo.checksum;
            } else if (video != null) {
                result3.checksum = video.getFileCheckSum();
            }
        }
        // Records on the video's session how many candidate URLs were offered, then reports the
        // outcome even when no info was built.
        Session session = video != null ? VideoSessionManager.INSTANCE.getSession(video.getUri()) : null;
        if (session != null && urlInfo != null && urlInfo.urls != null) {
            session.cdnUrlCandidatesNum = urlInfo.urls.length;
        }
        PlayUrlReporter.report(video, urlInfo);
        return result3;
    }

    @Override
    public PlayUrlInfo getPlayInfo(VideoModel video) {
        // Default entry point: auto-quality is allowed, and the P2P choice comes from the
        // experiment default.
        return getPlayInfo(video, false, PlayerExperimentConfigProvider.getDefaultAbandonP2p());
    }

    @Override
    public PlayUrlInfo getPlayInfo(VideoModel video, boolean abandonAutoQuality, boolean abandonP2p) {
        // Always filters the URL list, and passes 1 as the preload bitrate value to the quality
        // provider.
        return buildPlayInfo(video, abandonAutoQuality, abandonP2p, false, 1);
    }

    @Override
    public final PlayUrlInfo buildPlayInfo(VideoModel video, boolean abandonAutoQuality, boolean abandonP2p, boolean skipFilter, int originPreloadBitRate) {
        // Starts from the model's own key, checksum and URL list; the branches below may replace
        // all three.
        PlayUrlInfo info = new PlayUrlInfo();
        info.urlKey = video.urlKey;
        info.checksum = video.getFileCheckSum();
        String[] list = new String[0];
        if (video.urlList != null) {
            list = new String[video.urlList.size()];
            video.urlList.toArray(list);
        }
        int isBytedVC1 = 0;
        PlayInfoProvider playInfoProvider = SimKitServiceLocator.getService().getPlayInfoProvider();
        // Auto-quality path: the provider's choice replaces the URLs, key and checksum only when
        // it carries a non-empty URL list. Selection metadata from an ExtendedBitRateInfo is
        // copied regardless.
        if (PlayerItemConfig.INSTANCE.isAutoQualityEnabled() && playInfoProvider != null && !abandonAutoQuality) {
            VideoQualityInfo qualityInfo = playInfoProvider.getBitRateInfo(video, abandonP2p, originPreloadBitRate);
            if (qualityInfo != null) {
                List<String> list2 = qualityInfo.urlList();
                if (list2 != null && !list2.isEmpty()) {
                    list = (String[]) list2.toArray(new String[0]);
                    info.urlKey = qualityInfo.getUrlKey();
                    info.qualityInfo = qualityInfo;
                    info.checksum = qualityInfo.getChecksum();
                    isBytedVC1 = qualityInfo.isBytevc1();
                }
                if (qualityInfo instanceof ExtendedBitRateInfo) {
                    ExtendedBitRateInfo extendedBitRateInfo = (ExtendedBitRateInfo) qualityInfo;
                    info.selectType = extendedBitRateInfo.selectType;
                    info.selectedIndex = extendedBitRateInfo.selectedIndex;
                    info.selectReason = extendedBitRateInfo.selectReason;
                    info.selectStatus = extendedBitRateInfo.selectStatus;
                    info.networkStats = extendedBitRateInfo.networkStats;
                    info.selectExtra = extendedBitRateInfo.selectExtra;
                }
            }
        } else {
            // Without auto-quality, this either reuses a bitrate that already has cached bytes or
            // keeps the model's URLs; in both cases a matching session gets its strategy status
            // overwritten.
            Session session = null;
            if (((Boolean) PlayerExperimentConfigProvider.USE_PRELOADED_BITRATE.getValue()).booleanValue()) {
                VideoCachePreloadManager preloadManager = PreloadManagerHolder.getInstance();
                if (preloadManager != null && video.getBitRates() != null && video.getBitRates().size() != 0) {
                    Iterator<PreloadSpec> it = video.getBitRates().iterator();
                    // 取第一个已有预加载缓存的码率
                    PreloadSpec spec = null;
                    while (it.hasNext()) {
                        PreloadSpec candidate = it.next();
                        // Takes the first bitrate, in model order, with a positive cached size for
                        // this video's cache key. For example, if the first entry has nothing
                        // cached and the second has some bytes, the second is chosen.
                        if (preloadManager.getCachedSize(candidate, video.getCacheKey()) > 0) {
                            spec = candidate;
                            break;
                        }
                    }
                    // A cached bitrate is used only if it has a URL key and at least one URL;
                    // otherwise the model's values stay and no session is marked.
                    if (spec != null && !TextUtils.isEmpty(spec.getUrlKey()) && spec.urlList() != null && spec.urlList().size() > 0) {
                        info.urlKey = spec.getUrlKey();
                        info.checksum = spec.getChecksum();
                        list = new String[spec.urlList().size()];
                        spec.urlList().toArray(list);
                        session = VideoSessionManager.INSTANCE.getSession(spec.getUrlKey());
                    }
                }
            } else {
                session = VideoSessionManager.INSTANCE.getSession(video.getUri());
            }
            if (session != null) {
                session.bizSRStrategyStatus = 5;
            }
        }
        // With skipFilter set, urls stays unset and the list gathered above is discarded.
        if (!skipFilter) {
            info.urls = buildUrlList(list, video.initTime).toArray(new String[0]);
        }
        // The codec flag can be non-zero only when auto-quality supplied the URLs; the other paths
        // report 0.
        info.isBytevc1 = isBytedVC1;
        SimKitServiceLocator.getService().getPlayerService().getUrlService();
        // Tells the session manager the final key and checksum on every path, including when the
        // model's own values were kept.
        VideoSessionManager.INSTANCE.onUrlKeySelected(info.urlKey, info.checksum);
        return info;
    }

    /**
     * Copies the quality fields into a BitRateModel and attaches the original play address. The
     * address is taken directly from a PreloadSpec; otherwise it comes from the first model
     * bitrate with the same numeric bitrate, or is null when none matches or no model is given.
     */
    public static BitRateModel buildBitRateInfo(VideoQualityInfo videoQualityInfo, VideoModel videoModel) {
        PlayAddressInfo originVideoInfo;
        int bitRate = videoQualityInfo.getBitRate();
        String quality = videoQualityInfo.getGearName();
        int qualityType = videoQualityInfo.getQualityType();
        int isByteVC1 = videoQualityInfo.isBytevc1();
        String mVideoKey = videoQualityInfo.getUrlKey();
        List<String> list = videoQualityInfo.urlList();
        String fileCheckSum = videoQualityInfo.getChecksum();
        int mSize = videoQualityInfo.getSize();
        if (videoQualityInfo instanceof PreloadSpec) {
            originVideoInfo = ((PreloadSpec) videoQualityInfo).getPlayAddress();
        } else {
            PlayAddressInfo originVideoInfo2 = null;
            if (videoModel != null) {
                List<PreloadSpec> bitRates = videoModel.getBitRates();
                if (bitRates != null && bitRates.size() != 0) {
                    Iterator<PreloadSpec> it = bitRates.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        PreloadSpec spec = it.next();
                        // Matches by bitrate value only, so when two renditions share a bitrate,
                        // the first one in the list is used.
                        if (spec.getBitRate() == videoQualityInfo.getBitRate()) {
                            originVideoInfo2 = spec.getPlayAddress();
                            break;
                        }

                    }
                }
            }
            originVideoInfo = originVideoInfo2;
        }
        int hdrType = videoQualityInfo.getHdrType();
        int elfHdrBit = videoQualityInfo.getHdrBit();
        return new BitRateModel(bitRate, quality, qualityType, isByteVC1, mVideoKey, list, fileCheckSum, mSize, originVideoInfo, hdrType, elfHdrBit);
    }

    /**
     * Adjusts and filters candidate URLs while keeping their order; null entries never reach the
     * returned list.
     */
    public static List<String> buildUrlList(String[] urls, long initTime) {
        SimKitServiceLocator.getService().getPlayerService().getUrlService();
        SimKitServiceLocator.getService().getPlayerService().getPlayerSettings();
        SimKitServiceLocator.getService().getPlayerService().getPlayerSettings();
        if (PlayerItemConfig.INSTANCE.isForceHttpsEnabled()) {
            int i2 = 0;
            while (i2 < urls.length) {
                urls[i2] = (urls[i2] == null || !urls[i2].startsWith("http") || urls[i2].startsWith("https")) ? urls[i2] : urls[i2].replaceFirst("http", "https");
                i2++;
            }
        }
        ArrayList<String> arrayList = new ArrayList<>();
        SimKitApi simKitService = SimKitServiceLocator.getService();
        int index = 0;
        while (index < urls.length) {
            if (urls[index] != null) {
                // URLs that are not play-API addresses, and all URLs when no rewriter exists, are
                // kept only if less than 2,400,000 ms (40 minutes) of elapsed realtime have passed
                // since initTime. Play-API URLs with a rewriter skip this age check.
                if ((!urls[index].contains("aweme/v1/play") && !urls[index].contains("aweme/v2/play")) || simKitService.getPlayerService().getUrlService().getUrlRewriter() == null) {
                    if (SystemClock.elapsedRealtime() - initTime < 2400000) {
                        arrayList.add(urls[index]);
                    }
                } else if (((Boolean) PlayerExperimentConfigProvider.REWRITE_PLAY_URL.getValue()).booleanValue() || PlayerExperimentConfigProvider.isPlayUrlRewriteEnabled()) {
                    arrayList.add(simKitService.getPlayerService().getUrlService().getUrlRewriter().rewrite(urls[index]));
                } else {
                    arrayList.add(urls[index]);
                }
            }
            index++;
        }
        return arrayList;
    }

    @Override
    public final List<String> filterUrls(String[] urls, long initTime) {
        // Interface entry point with the same rules, including the in-place https upgrade of the
        // given array.
        return buildUrlList(urls, initTime);
    }
}
