package app.feed;

/**
 * Plain stand-in for the web monitor's page-load task: it keeps the page info the monitor's tasks
 * read (the page's session id). The monitor reports nothing in this project, so finishing the load
 * records nothing.
 */
public final class WebLoadTask {
    public final Info info = new Info();

    public void finish() {
    }

    /** What the monitor knows about the load. */
    public static final class Info {
        public final PageInfo pageInfo = new PageInfo();
    }

    /** The monitored page. */
    public static final class PageInfo {
        public volatile String sessionId;
    }
}
