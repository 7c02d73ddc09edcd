package app.feed;

import android.net.Uri;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.Map;

/**
 * What a hybrid container was asked to show: the page's address and parsed schema, the kind of
 * container, the data the page starts with and the environment values handed to it.
 */
public interface HybridRequestHolder {
    HybridContainerKind getType();

    /** Same as getType, under the name some callers use. */
    default HybridContainerKind getContainerType() {
        return getType();
    }

    Uri getUri();

    void setUri(Uri uri);

    HybridSchemaParam getSchemaParam();

    void setSchemaParam(HybridSchemaParam param);

    Map<String, Object> getInitData();

    void putEnvInfo(Map<String, ? extends Object> info);

    /** Whether a failed load must not fall back to another container or address. */
    boolean isNoFallback();
}
