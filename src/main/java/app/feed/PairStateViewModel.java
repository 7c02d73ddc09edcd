package app.feed;

import androidx.lifecycle.MutableLiveData;

/** Page-scoped state of PairListPage, looked up lazily by the page. */
public final class PairStateViewModel extends ViewModelBase {
    /** The position last picked in the option selector; written by updatePosition. */
    public final MutableLiveData<Integer> change = new MutableLiveData<>();

    /** Whether the selection has changed. */
    public final MutableLiveData<Boolean> changed = new MutableLiveData<>();

    /** Whether 1080p export is on. */
    public final MutableLiveData<Boolean> export1080 = new MutableLiveData<>();

    /** Whether the current pick came from the user; passed along with the picked duration. */
    public boolean source;

    public final void updatePosition(int position) {
        change.postValue(position);
    }
}
