package app.feed;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import java.util.List;

/**
 * What a feed page hands its parts: its navigator, context, data source, string parameters and
 * services. A context may wrap a parent that answers what it does not hold itself.
 */
public interface FeedContext {
    FeedContext getParent();

    BaseProcessorActivity getNavigator();

    Context getContext();

    LifecycleOwner getDataSource();

    String getParam(String key);

    void putParam(String key, String value);

    void putFromUri(String key, Uri uri);

    void putFromJson(String key, JSONObject json);

    <K extends BaseApi> K findService(Class<K> clazz);

    <K extends BaseApi> List<K> findServices(Class<K> clazz);

    boolean isEnabled();

    /** Called when the page that owns the context goes away; contexts hold nothing to free by default. */
    default void onDestroy() {
    }
}
