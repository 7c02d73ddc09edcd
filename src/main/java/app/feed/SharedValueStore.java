/*
 * Keeps CountdownTickerHolder objects in a two-level cache held by an activity-scoped ViewModel.
 * The integer from a CacheKey picks a map, and the string key picks the holder inside it. get
 * returns null when any level is missing, while put creates missing levels and republishes the
 * whole cache.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.lifecycle.ViewModelProvider;

public final class SharedValueStore {

    public static CountdownTickerHolder get(FragmentActivity hostActivity, String key, CacheKey cacheKey) {
        if (hostActivity == null) return null;

        // The provider is scoped to the activity, so get and put share one CacheViewModel and one
        // cache per activity.
        CacheViewModel vm = new ViewModelProvider(hostActivity).get(CacheViewModel.class);
        LiveData<SparseArray<Map<String, CountdownTickerHolder>>> cache = vm.cache;
        SparseArray<Map<String, CountdownTickerHolder>> sparseArray = cache.getValue();
        if (sparseArray == null) return null;
        Map<String, CountdownTickerHolder> holderMap = sparseArray.get(cacheKey.value);
        if (holderMap == null) return null;
        return holderMap.get(key);
    }

    public static void put(FragmentActivity hostActivity, String key, CountdownTickerHolder value, CacheKey cacheKey) {
        if (hostActivity == null) return;
        CacheViewModel vm = new ViewModelProvider(hostActivity).get(CacheViewModel.class);
        LiveData<SparseArray<Map<String, CountdownTickerHolder>>> cache = vm.cache;
        SparseArray<Map<String, CountdownTickerHolder>> sparseArray = cache.getValue();
        // A new array is kept only through the setValue call below.
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
        }
        Map<String, CountdownTickerHolder> holderMap = sparseArray.get(cacheKey.value);
        if (holderMap == null) {
            holderMap = new LinkedHashMap<>();
        }
        // A duplicate key replaces the earlier holder.
        holderMap.put(key, value);
        // setValue notifies observers, and LiveData requires it on the main thread.
        sparseArray.put(cacheKey.value, holderMap);
        ((androidx.lifecycle.MutableLiveData) cache).setValue(sparseArray);
    }
}
