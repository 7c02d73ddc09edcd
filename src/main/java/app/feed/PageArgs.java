package app.feed;

import java.util.List;

/**
 * A feed context as its view holders read it: a param by key, a service by type.
 */
public interface PageArgs extends FeedContext {
    default String get(String key) {
        return getParam(key);
    }

    default <K extends BaseApi> K get(Class<K> type) {
        return findService(type);
    }

    default <K extends BaseApi> List<K> queryAll(Class<K> type) {
        return findServices(type);
    }
}
