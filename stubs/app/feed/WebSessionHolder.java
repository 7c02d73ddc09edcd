package app.feed;

/**
 * Plain stand-in for the web monitor's per-page session holder: it keeps the page's current load
 * task, and its session is that task's page session.
 */
public final class WebSessionHolder {
    public volatile WebLoadTask loadTask;

    /** The session id of the current load's page; null while there is no load. */
    public String sessionId() {
        WebLoadTask task = loadTask;
        return task != null ? task.info.pageInfo.sessionId : null;
    }
}
