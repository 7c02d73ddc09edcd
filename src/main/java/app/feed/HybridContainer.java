/*
 * Defines the container for a hybrid page that the popup code drives. A container loads a page
 * from a schema param or a URL and receives events, props and data pushed into the page. It also
 * gets host pause and resume, appear and disappear, and visibility changes, and it can be reloaded
 * or released. Callers read back its page context, view, props, bridge data and id.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface HybridContainer {
    Object getBridgeData();
    PageContext getPageContext();
    View getContainerView();
    Map<String, Object> getProps();
    boolean isInteractive();
    void attachContext(Context context);
    void applySchema(HybridSchemaParam schemaParam);
    void loadUrl(String url);
    /**
     * The three sendEvent overloads differ only in payload shape: a list, a string-keyed map, or a
     * JSONObject.
     */
    void sendEvent(String eventName, List<? extends Object> params);
    void sendEvent(String eventName, Map<String, ? extends Object> params);
    void sendEvent(String eventName, JSONObject params);
    void setProps(Map<String, ? extends Object> props);
    void setVisible(boolean visible);
    void onHostPause();
    void onHostResume();
    void updateData(Map<String, ? extends Object> data);
    void release();

    /** Release with a destroy flag, as the spark fragment calls it; containers here always release fully. */
    default void release(boolean destroy) {
        // The flag is discarded here, so an implementation that must act on it has to override
        // this overload; otherwise implementing release() is enough.
        release();
    }
    void onAppear();
    void onDisappear();
    void reload();
    String getContainerId();
}
