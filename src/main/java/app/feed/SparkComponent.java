package app.feed;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The bridge side of a hybrid page component: it is created for a container, bound to its context,
 * passes messages and events through, and is destroyed with the page.
 */
public interface SparkComponent {
    void addPreloadNames(List<String> names);

    void addBundleNames(List<String> names);

    void handleMessage(String msg);

    void emitEvent(String event, JSONObject detail);

    void sendEvent(String event);

    void reportEvent(String event, Map<String, Object> data);

    void destroy();

    void onPrepare(Context context, HybridContainer parent, ComponentParams props);

    void createComponent(Context context, HybridContainer parent, ComponentParams props);

    void bindContext(Context context);

    void injectModule(Object holder, String name);

    boolean canHandle(String state);
}
