package app.feed;

/** A Lynx page tracker that is told the url of the page it tracks. */
public interface LynxUrlTracker {
    void setUrl(String url);
}
