package app.feed;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * Activity-scoped store behind SharedValueStore: value holders grouped by cache key, then by name.
 */
public final class CacheViewModel extends ViewModel {
    public final MutableLiveData<SparseArray<Map<String, CountdownTickerHolder>>> cache = new MutableLiveData<>();
}
