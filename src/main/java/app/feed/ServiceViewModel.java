package app.feed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Page view model through which the publish page's parts are found: each part binds itself under
 * the class of the fragment it serves. It loads no list, so it has no load steps.
 */
public final class ServiceViewModel extends BaseViewModel {
    public final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /** Binds service under key, replacing any earlier binding. */
    public final void bindService(Class<?> key, Object service) {
        services.put(key, service);
    }

    @Override
    public final List getPreloadTasks() {
        return Collections.emptyList();
    }

    @Override
    public final List getPageLoaders() {
        return Collections.emptyList();
    }
}
