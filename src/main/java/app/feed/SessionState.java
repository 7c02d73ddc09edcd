/*
 * Groups one session's range, request config, overlay state and layout, each created fresh in the
 * constructor, beside a static time value shared by all sessions.
 */
package app.feed;

public final class SessionState {
    /** The frame-timing step TextureViewHook compares LaunchState.startTime against. */
    public static long currentTime;
    public IndexRange range;
    public RequestConfig config;
    public OverlayState viewState;
    public LayoutHolder layout;
    public SessionState() {
        this.range = new IndexRange();
        this.config = new RequestConfig();
        this.viewState = new OverlayState();
        this.layout = new LayoutHolder();
    }
}
