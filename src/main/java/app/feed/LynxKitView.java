package app.feed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view a Lynx page is rendered in, with the kit params of its load, where its loading stands
 * and how its template is being loaded.
 */
public class LynxKitView extends FrameLayout {
    public HybridSession kitParams;
    public LoadStatus status = LoadStatus.LOADING;
    public LynxPhase loadType;
    /** The context of the page shown in this view (as JsCallView holds its own). */
    public PageContext pageContext;

    public LynxKitView(Context context) {
        super(context);
    }

    public PageContext getPageContext() {
        return pageContext;
    }

    /**
     * Loads a template from bytes already fetched. With no Lynx engine behind this view nothing
     * renders them, so nothing is kept.
     */
    public void loadTemplateBytes(byte[] templateData, String templateName) {
    }

    public void setStatus(LoadStatus status) {
        this.status = status;
    }

    public void setLoadType(LynxPhase loadType) {
        this.loadType = loadType;
    }

    /**
     * Renders the loaded template in this view. This view has no Lynx engine behind it, so nothing
     * is rendered; the callers have already cleared the bundle from the kit params.
     */
    public void renderTemplate(ResourceSession session, TimestampRecord record, GeckoResource resource,
            boolean sync, String sourceUrl, long loadId, com.lynx.tasm.TemplateBundle bundle) {
    }

    /**
     * Adds data to the ordered initial-data map, after what is already there; null adds nothing.
     * Entries are keyed by their position.
     */
    public static void mergeTemplateData(java.util.LinkedHashMap<String, com.lynx.tasm.TemplateData> target,
            com.lynx.tasm.TemplateData data) {
        if (target != null && data != null) {
            target.put(String.valueOf(target.size()), data);
        }
    }

    /** Renders a template already decoded, with its initial data: loads its bytes under the url. */
    public void renderPreDecoded(byte[] templateData, com.lynx.tasm.TemplateBundle bundle,
            java.util.LinkedHashMap<String, com.lynx.tasm.TemplateData> initData, String url, long timestamp) {
        loadTemplateBytes(templateData, url);
    }

    /**
     * Renders a template with its merged initial data when no decoded bundle is at hand: the same
     * as renderPreDecoded without a bundle.
     */
    public void loadMerged(byte[] templateData, java.util.LinkedHashMap<String, com.lynx.tasm.TemplateData> initData,
            String url, long timestamp) {
        renderPreDecoded(templateData, null, initData, url, timestamp);
    }

    /** Runs after renderPreDecoded; this view has nothing to finish there. */
    public void afterRenderPreDecoded() {
    }
}
