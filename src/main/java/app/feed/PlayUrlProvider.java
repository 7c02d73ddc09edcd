package app.feed;

import java.util.List;

/**
 * Chooses the url (and quality) to play or preload a video with. Implementers name the calls in
 * their own words: each pair below is one call, and each default hands over to its partner.
 */
public interface PlayUrlProvider {
    default PlayUrlResult resolve(PlayUrlRequest request) {
        return resolvePlayInfo(request);
    }

    default PlayUrlResult resolvePlayInfo(PlayUrlRequest request) {
        return resolve(request);
    }

    /** The same call as resolve, as the model loader (ModelLoader) names it. */
    default PlayUrlResult request(PlayUrlRequest request) {
        return resolve(request);
    }

    default PlayUrlInfo getInfo(VideoModel video) {
        return getPlayInfo(video);
    }

    default PlayUrlInfo getPlayInfo(VideoModel video) {
        return getInfo(video);
    }

    default PlayUrlInfo getInfo(VideoModel video, boolean abandonAutoQuality, boolean abandonP2p) {
        return getPlayInfo(video, abandonAutoQuality, abandonP2p);
    }

    default PlayUrlInfo getPlayInfo(VideoModel video, boolean abandonAutoQuality, boolean abandonP2p) {
        return getInfo(video, abandonAutoQuality, abandonP2p);
    }

    default PlayUrlInfo getInfo(VideoModel video, boolean abandonAutoQuality, boolean abandonP2p,
            boolean skipFilter, int originPreloadBitRate) {
        return buildPlayInfo(video, abandonAutoQuality, abandonP2p, skipFilter, originPreloadBitRate);
    }

    default PlayUrlInfo buildPlayInfo(VideoModel video, boolean abandonAutoQuality, boolean abandonP2p,
            boolean skipFilter, int originPreloadBitRate) {
        return getInfo(video, abandonAutoQuality, abandonP2p, skipFilter, originPreloadBitRate);
    }

    default PlayUrlInfo select(VideoModel video, boolean abandonAutoQuality, boolean abandonP2p,
            boolean skipFilter, int originPreloadBitRate) {
        return getInfo(video, abandonAutoQuality, abandonP2p, skipFilter, originPreloadBitRate);
    }

    /** The urls worth trying, in order, from those given. */
    default List<String> getUrls(String[] urls, long initTime) {
        return filterUrls(urls, initTime);
    }

    default List<String> filterUrls(String[] urls, long initTime) {
        return getUrls(urls, initTime);
    }
}
