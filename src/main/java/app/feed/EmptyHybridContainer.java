/*
 * Implements HybridContainer with nothing behind it. Loading, lifecycle, visibility and property
 * methods do nothing, and the getters for view, props, bridge data and id return null. The three
 * sendEvent overloads are the only methods that act: each forwards to HybridEventHelper with this
 * object as the container. isInteractive reports true, and getPageContext builds a new empty
 * PageContext on every call.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EmptyHybridContainer implements HybridContainer {
    @Override // app.feed.HybridContainer
    public final PageContext getPageContext() {
        // A fresh PageContext is returned on every call, so anything one caller stores in it is
        // not visible to the next caller.
        return new PageContext();
    }

    @Override // app.feed.HybridContainer
    public final void attachContext(Context context) {
    }

    @Override // app.feed.HybridContainer
    public final void applySchema(HybridSchemaParam schemaParam) {
    }

    @Override // app.feed.HybridContainer
    public final void loadUrl(String url) {
    }

    @Override // app.feed.HybridContainer
    public final void sendEvent(String eventName, List<? extends Object> params) {
        // The event is handed to the shared helper rather than dropped, so it is handled the same
        // way the helper handles any container.
        HybridEventHelper.sendEvent(this, eventName, params);
    }

    @Override // app.feed.HybridContainer
    public final void sendEvent(String eventName, Map<String, ? extends Object> params) {
        HybridEventHelper.sendEvent(this, eventName, params);
    }

    @Override // app.feed.HybridContainer
    public final void sendEvent(String eventName, JSONObject params) {
        HybridEventHelper.sendEvent(this, eventName, params);
    }

    @Override // app.feed.HybridContainer
    public final void setProps(Map<String, ? extends Object> props) {
    }

    @Override // app.feed.HybridContainer
    public final void setVisible(boolean visible) {
    }

    @Override // app.feed.HybridContainer
    public final void onHostPause() {
    }

    @Override // app.feed.HybridContainer
    public final void onHostResume() {
    }

    @Override // app.feed.HybridContainer
    public final View getContainerView() {
        // No view exists, so a caller that attaches the container view must check for null.
        return null;
    }

    @Override // app.feed.HybridContainer
    public final boolean isInteractive() {
        // Reports true even though nothing is loaded, so interactivity checks do not hold back on
        // this container.
        return true;
    }

    @Override // app.feed.HybridContainer
    public final Map<String, Object> getProps() {
        // Returns null rather than an empty map, so callers that iterate props must check for null
        // first.
        return null;
    }

    @Override // app.feed.HybridContainer
    public final void release() {
    }

    @Override // app.feed.HybridContainer
    public final Object getBridgeData() {
        return null;
    }

    @Override // app.feed.HybridContainer
    public final void onAppear() {
    }

    @Override // app.feed.HybridContainer
    public final void onDisappear() {
    }

    @Override // app.feed.HybridContainer
    public final String getContainerId() {
        // There is no id, so a caller keying on the container id gets null.
        return null;
    }

    @Override // app.feed.HybridContainer
    public final void reload() {
    }

    @Override // app.feed.HybridContainer
    public final void updateData(Map<String, ? extends Object> data) {
    }
}
