package app.feed;

/** Adds the app's common query parameters to a url. */
public interface UrlAppender {
    String appendCommonParams(String url);
}
