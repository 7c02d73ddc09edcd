package app.feed;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

/**
 * Turns the schema a Spark page is opened with into the hybrid schema param it launches with,
 * picking the container from the schema: a lynx host gives a LYNX page, a web host or a plain
 * http(s) url a WEB page. Anything else gives null, and the page falls back to a default LYNX param.
 * The context's components and container id are accepted for the call form SparkFragment uses.
 */
public final class SchemaResolver {
    private SchemaResolver() {
    }

    public static HybridSchemaParam resolve(String schema, Object queryParams, Object extraParams, Object containerId) {
        if (TextUtils.isEmpty(schema)) {
            return null;
        }
        Uri uri = Uri.parse(schema);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new HybridSchemaParam(HybridContainerKind.WEB);
        }
        if (host == null) {
            return null;
        }
        if (host.contains("lynx")) {
            return new HybridSchemaParam(HybridContainerKind.LYNX);
        }
        if (host.contains("webview") || host.contains("web")) {
            return new HybridSchemaParam(HybridContainerKind.WEB);
        }
        return null;
    }
}
