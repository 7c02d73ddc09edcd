package app.feed;

import android.view.View;

/**
 * What a scrolling element tells the page's view client when it starts, flings or stops: the
 * element's view, its tag name, and the scroll-monitor tag the page gave it (kept in url, which
 * clients key their frame trackers by).
 */
public class ScrollMonitorEvent {
    public final View view;
    public final String tagName;
    public final String url;

    public ScrollMonitorEvent(View view, String tagName, String url) {
        this.view = view;
        this.tagName = tagName;
        this.url = url;
    }
}
