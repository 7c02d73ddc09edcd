package app.feed;

import androidx.lifecycle.LiveData;

import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;

public final class ControlViewModel extends ViewModelBase {
    public final MutableLiveData<Integer> primaryEvent = new MutableLiveData();

    public final LiveData<Integer> primaryData = primaryEvent;

    public final MutableLiveData<Integer> secondaryEvent = new MutableLiveData();

    public final LiveData<Integer> secondaryData = secondaryEvent;

    public final MutableLiveData<Integer> thirdEvent = new MutableLiveData();

    public final LiveData<Integer> thirdData = thirdEvent;


    /**
     * Shared by postPrimary and postSecondary. A call to either within 500ms of the last accepted
     * one is dropped.
     */
    public long lastActionTime;

    public final MutableLiveData<Pair<Integer, Boolean>> pairEvent = new MutableLiveData();

    public final LiveData<Pair<Integer, Boolean>> pairData = pairEvent;

    public final MutableLiveData<Integer> fourthEvent = new MutableLiveData();

    public final LiveData<Integer> fourthData = fourthEvent;

    public final MutableLiveData<Integer> fifthEvent = new MutableLiveData();

    public final LiveData<Integer> fifthData = fifthEvent;

    /** The camera state the record page observes. */
    public final MutableLiveData<Integer> state = new MutableLiveData();

    /** The control stream the edit menu page (EditMenuFragment) observes. */
    public final MutableLiveData<Integer> controlLiveData = new MutableLiveData();

    /** Item events the photo menu page observes. */
    public final MutableLiveData<Integer> itemEvents = new MutableLiveData();

    /**
     * The item-list and selection streams RecyclerListFragment observes (ChangeObserver 38 reloads
     * the list on any value; 39 has no body yet). No writer is known in the tree, so the value types
     * are left open.
     */
    public final MutableLiveData<Object> itemsChanged = new MutableLiveData();
    public final MutableLiveData<Object> selectionChanged = new MutableLiveData();

    /**
     * Whether recording is running, observed by RecordToolbarFragment (ChangeObserver 334). Typed
     * as EditorViewModel.recordingState, the tree's other recording flag; no writer is known yet.
     */
    public final MutableLiveData<Boolean> recordingState = new MutableLiveData();

    public final void postPair(int itemId, boolean enabled) {
        pairEvent.postValue(new Pair(itemId, enabled));
    }

    /**
     * Returns false when the call is dropped. When it is accepted, the same id goes to both
     * primaryEvent and fourthEvent.
     */
    public final boolean postPrimary(int audioSessionId) {
        if (System.currentTimeMillis() - lastActionTime < 500) {
            return false;
        }
        lastActionTime = System.currentTimeMillis();
        primaryEvent.postValue(audioSessionId);
        fourthEvent.postValue(audioSessionId);
        return true;
    }

    public final void postSecondary(int id) {
        if (System.currentTimeMillis() - lastActionTime < 500) {
            return;
        }
        lastActionTime = System.currentTimeMillis();
        secondaryEvent.postValue(id);
    }

    /**
     * postThird and postFifth are never throttled and do not touch lastActionTime.
     */
    public final void postThird(int id) {
        thirdEvent.postValue(id);
    }

    public final void postFifth(int id) {
        fifthEvent.postValue(id);
    }
}
