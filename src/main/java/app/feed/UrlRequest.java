package app.feed;

/** The video whose play url a strategy chain picks. */
public class UrlRequest {
    public final VideoModel videoModel;

    public UrlRequest(VideoModel videoModel) {
        this.videoModel = videoModel;
    }
}
