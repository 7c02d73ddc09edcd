package app.feed;

import com.lynx.tasm.LynxTemplateRender;
import com.lynx.tasm.TemplateData;

import java.util.Timer;

/**
 * A search result page drawn by the hybrid framework from a template, first from the
 * server-side-rendered payload when one arrives (DelayedAction 47 hydrates it), else by rendering
 * the template itself with the page's init data (renderFallback). While the payload is awaited a
 * loading timer runs; it is cancelled once the payload is there.
 */
public class SearchLynxPage {
    /** The view the page draws into; its renderer is the framework's. */
    public static class PageView {
        public LynxTemplateRender mLynxTemplateRender;
    }

    /** The search request the page shows results of. */
    public static class SearchParams {
        public String requestUrl;
    }

    public PageView lynxView;
    public String templateUrl;
    public TemplateData initData;
    public SearchParams searchParams;
    public String keyword = "";
    public String pageName;
    public Timer loadingTimer;
    /** Set once the payload (or nothing, without a view) has been handed to the renderer. */
    public boolean hydrated;

    /**
     * Renders the template itself, without a server-side payload: with the given data, else with
     * the page's init data. The loading timer stops, as there is nothing more to wait for.
     */
    public void renderFallback(TemplateData data) {
        Timer timer = this.loadingTimer;
        if (timer != null) {
            timer.cancel();
        }
        PageView view = this.lynxView;
        if (view == null || view.mLynxTemplateRender == null) {
            return;
        }
        TemplateData templateData = data != null ? data : this.initData;
        if (templateData == null) {
            templateData = TemplateData.L();
        }
        view.mLynxTemplateRender.L(null, templateData, this.templateUrl);
    }
}
