package app.feed;

/**
 * Plain stand-in for the video engine's url service (SimKitPlayerService.getUrlService()): the
 * engine is not part of the project, so no video has a local url and no rewriter is installed;
 * PlayUrlResolver then goes on with the video's own urls.
 */
public final class SimKitUrlService {

    /** Whether the engine holds a local file for the video: never without the engine. */
    public boolean hasLocalUrl(VideoModel video) {
        return false;
    }

    /** The local file url of the video: none without the engine. */
    public String getLocalUrl(VideoModel video) {
        return null;
    }

    /** Whether the local file of the video is bytevc1: there is no local file. */
    public boolean isLocalBytevc1(VideoModel video) {
        return false;
    }

    /** The rewriter for play-API urls: none is installed, so urls are kept as they are. */
    public PlayUrlRewriter getUrlRewriter() {
        return null;
    }
}
