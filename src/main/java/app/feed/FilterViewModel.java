/*
 * Holds filter state for photo editing as live holders: a selected-filter event, two channels that
 * carry an int together with an ImageFilterInfo, a Unit event, a level map, and a plain state and
 * event pair. postFilterChange is the only writer in this class. It hands its update to
 * MainThreadDispatcher instead of setting the holder directly.
 */
package app.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageFilterInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class FilterViewModel extends ViewModelBase {
    public final MutableEventLiveData<ImageFilterInfo> selectedFilter = new MutableEventLiveData<>();
    public final LiveData<ImageFilterInfo> selectedFilterLive = selectedFilter;

    public final MutableLiveValue<Pair<Integer, ImageFilterInfo>> filterPairEvent = new MutableLiveValue<>();
    public final LiveData<Pair<Integer, ImageFilterInfo>> filterPairEventLive = filterPairEvent;

    public final MutableLiveValue<Pair<Integer, ImageFilterInfo>> filterPairSecondEvent = new MutableLiveValue<>();
    public final LiveData<Pair<Integer, ImageFilterInfo>> filterPairSecondEventLive = filterPairSecondEvent;

    public final MutableLiveValue<Unit> filterUnitEvent = new MutableLiveValue<>();
    public final MutableLiveValue<Unit> filterUnitEventLive = filterUnitEvent;

    /**
     * LinkedHashMap keeps its int keys in insertion order, so iteration follows the order in which
     * levels were first put.
     */
    public final Map<Integer, Integer> filterLevelMap = new LinkedHashMap<>();

    public final void postFilterChange(int n, ImageFilterInfo info) {
        // The int and the info are boxed into one kotlin Pair, so observers of filterPairEventLive
        // always receive both values together.
        MainThreadDispatcher.dispatchOnMainThread(filterPairEvent, new Pair<>(n, info));
    }

    /** The filter state the photo menu page observes. */
    public final MutableLiveData<Boolean> filterState = new MutableLiveData<>();

    /** Filter events the photo menu page observes. */
    public final MutableLiveData<Unit> filterEvents = new MutableLiveData<>();
}
