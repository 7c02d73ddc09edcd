/*
 * Process-wide cache of RecommendData keyed by user id and created lazily, plus a helper that
 * submits a fetch task to the shared thread pool.
 */
package app.feed;

import Y.ACallableS0S0400000_1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class RecommendDataCache {
    public static final LazyValue cacheLazy = LazyFactory.lazy(ConstantArrayLookup.getArray(478));
    public static final AtomicInteger counter = new AtomicInteger();

    public static ConcurrentHashMap<String, RecommendData> getCache() {
        return (ConcurrentHashMap) cacheLazy.getValue();
    }

    public static RecommendData getData(String uid) {
        RecommendData data = getCache().get(uid);
        // A miss returns a fresh INVALID entry with empty extras and null params instead of null,
        // and it is not stored; RecommendPopupManager.showDialog treats INVALID as no data.
        return data == null ? new RecommendData(uid, PopupScene.INVALID, new LinkedHashMap<>(), null) : data;
    }

    public static void fetch(Set<Integer> preferredTypes, PopupScene pageType, Map<String, String> params, RecommendCallback callback) {
        // The task receives preferredTypes, params, pageType, callback in that order, which
        // differs from this method's parameter order.
        TaskExecutor.submit(new ACallableS0S0400000_1(preferredTypes, params, pageType, callback, 1), ThreadPools.getPool(), null);
    }
}
