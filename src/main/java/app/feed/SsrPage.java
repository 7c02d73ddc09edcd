package app.feed;

import com.lynx.tasm.TemplateData;

/**
 * A server-side-rendered search result page as its Lynx client (SsrLynxViewClient) sees it: the
 * page's timing marks, the data it was rendered with, and load, which renders the page's template
 * again with given data (the client's fallback when the SSR payload fails).
 */
public final class SsrPage {
    public final Timing timing = new Timing();
    public SearchLynxView lynxView;
    public String templateUrl;
    public TemplateData templateData;

    /**
     * Renders the template named by templateUrl with data (an empty TemplateData for none), as
     * SsrSearchRenderer.renderTemplate does. Without a view nothing is rendered.
     */
    public void load(TemplateData data) {
        timing.renderStartTime = System.currentTimeMillis();
        SsrSearchRenderer.render(lynxView, templateUrl, data);
    }

    /** Wall-clock milliseconds of the page's steps; the client reports their differences. */
    public static final class Timing {
        public long startTime;
        public long requestEndTime;
        public long renderStartTime;
        public long renderEndTime;
        public long loadEndTime;
        public long hydrationEndTime;
    }
}
