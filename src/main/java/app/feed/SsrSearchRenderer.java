package app.feed;

import com.lynx.tasm.LynxTemplateRender;
import com.lynx.tasm.TemplateData;
import com.lynx.tasm.base.LLog;

/**
 * Renders a search result page from a server-side-rendering response (ResumeContinuation 7): with an
 * SSR payload the payload goes to the page's renderer; otherwise renderTemplate renders the page's
 * template with the response's data (null for none). It keeps the template the response named and
 * the page's timing marks.
 */
public final class SsrSearchRenderer {
    public final Timing timing = new Timing();
    public SearchLynxView lynxView;
    public String pageUrl;
    public String templateUrl;
    public TemplateData templateData;
    public String templateId;

    /**
     * Renders the template named by templateUrl with data (an empty TemplateData for none); the
     * renderer loads the template from its url. Without a view nothing is rendered.
     */
    public void renderTemplate(TemplateData data) {
        timing.renderStart = System.currentTimeMillis();
        render(lynxView, templateUrl, data);
    }

    /** Renders templateUrl in view with data (an empty TemplateData for none); no view, no render. */
    static void render(SearchLynxView view, String templateUrl, TemplateData data) {
        if (view == null) {
            return;
        }
        LLog.L(1, "LynxView", "renderTemplate ".concat(String.valueOf(templateUrl)));
        LynxTemplateRender render = view.mLynxTemplateRender;
        if (render != null) {
            render.L(null, data != null ? data : TemplateData.L(), templateUrl);
        }
        RenderListener listener = view.renderListener;
        if (listener != null) {
            listener.onRender(view);
        }
    }

    /** Wall-clock milliseconds of the page's request, response and render start. */
    public static final class Timing {
        public long requestStart;
        public long responseTime;
        public long renderStart;
    }
}
