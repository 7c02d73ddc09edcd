package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What one hybrid container carries while it lives: its ids, its request and the objects that
 * parts of the container keep in it, one per class.
 */
public class ContainerSession {
    public String containerId;
    public String containerTag;
    public HybridSession hybridSession;
    public String bizType;
    public boolean prefetchEnabled;
    public volatile boolean preloadStarted;
    /** Where an error of this container's page is reported from (the monitor's error payload). */
    public String errorScene;
    public String errorSource;
    /** The Gecko package the page's main document is loaded from. */
    public GeckoModel resourceTarget;
    /** What the template (main document) load recorded; handed to the page as a global prop. */
    public final Map<String, Object> templateResData = new ConcurrentHashMap<>();
    /** The page's params, handed to it as global props (e.g. containerInitTime, queryItems, networkLevel). */
    public Map<String, Object> params = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Class<?>, Object> items = new ConcurrentHashMap<>();

    public <T> T get(Class<T> type) {
        return type.cast(items.get(type));
    }

    /** Replaces whatever was stored for this class; a null value removes it. */
    public <T> void put(Class<T> type, T value) {
        if (value == null) {
            items.remove(type);
        } else {
            items.put(type, value);
        }
    }

    public void remove(Class<?> type) {
        items.remove(type);
    }

    /**
     * The session whose schema decides whether web errors reach the load listener: the container's
     * own hybridSession, read for its schema the same way LynxI18nProvider reads it.
     */
    public HybridSession getSchemaHolder() {
        return hybridSession;
    }

    /** Told when the page's web client reports the page finished; nothing reads that back, so nothing is kept. */
    public void markPageFinished() {
    }

    /** The object kept in this session for the given class (as get), or null. */
    public <T> T getHolder(Class<T> type) {
        return get(type);
    }

    /** Makes this container's view for a context (SchemaViewPreloadTask preloads type-0 views with it). */
    public kotlin.jvm.functions.Function1<android.content.Context, Object> viewFactory;

    public kotlin.jvm.functions.Function1<android.content.Context, Object> factory() {
        return viewFactory;
    }

    /** The service registered in this session for the given type, or null. */
    public <T> T getService(Class<T> type) {
        return get(type);
    }
}
