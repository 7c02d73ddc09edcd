package app.feed;

/** A request for the url to play a video: the video and how the url may be chosen. */
public class PlayUrlRequest {
    /** The video, as the loader names it. */
    public VideoModel key;
    /** The video, as the resolver names it. */
    public VideoModel video;
    public boolean fromCache;
    public boolean isPreload;
    /** Keep the quality given instead of choosing one for the network. */
    public boolean abandonAutoQuality;
    /** Play without the peer-to-peer source. */
    public boolean abandonP2p;
}
