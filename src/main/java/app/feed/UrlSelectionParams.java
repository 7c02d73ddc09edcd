package app.feed;

/** A url selection: the video, the key of its url list and the candidate urls. */
public final class UrlSelectionParams extends UrlRequest {
    public final String urlKey;
    public final String[] urls;

    public UrlSelectionParams(VideoModel videoModel, String urlKey, String[] urls) {
        super(videoModel);
        this.urlKey = urlKey;
        this.urls = urls;
    }
}
