package app.feed;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.Map;

/**
 * How a hybrid web view (JsCallView) loads its page: headers added to every request, the page's
 * schema, and whether navigations are blocked.
 */
public class WebViewParams {
    /** Added to every request's headers before a loader sees it. */
    public Map<String, String> extraHeaders;
    public HybridSchemaParam schemaParam;
    /** When true, a navigation without a native handler is loaded as null. */
    public Boolean blockUrlLoading;
}
