package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * A page-scoped view model through which the parts of a page find each other: a part binds
 * itself under the interface it serves.
 */
public class PageViewModel extends BasePresenter<Object, Object, Object, Object> {
    public final Map<Class<?>, Object> services = new HashMap<>();

    public <T> void bind(Class<T> type, T service) {
        services.put(type, service);
    }
}
