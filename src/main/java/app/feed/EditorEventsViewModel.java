/*
 * Holds the editor's event streams as MutableLiveData. Each stream except finishData has a second
 * field that aliases the same object, so a write through either name reaches the same observers.
 * enable is the only setter shown here.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.Unit;

public final class EditorEventsViewModel extends ViewModelBase {

    public final MutableLiveData<Pair<Integer, Boolean>> progressData = new MutableLiveData<>();

    public final MutableLiveData<Pair<Integer, Boolean>> progress = this.progressData;
    public final MutableLiveData<Integer> indexData = new MutableLiveData<>();

    public final MutableLiveData<Integer> index = this.indexData;
    public final MutableLiveData<Boolean> enabledData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> enabled = this.enabledData;
    public final MutableLiveData<Unit> resetData = new MutableLiveData<>();

    public final MutableLiveData<Unit> reset = this.resetData;
    public final MutableLiveData<Unit> seekData = new MutableLiveData<>();

    public final MutableLiveData<Unit> seek = this.seekData;
    public final MutableLiveData<Unit> playData = new MutableLiveData<>();

    public final MutableLiveData<Unit> play = this.playData;
    /**
     * Unlike the other streams, finishData has no alias field.
     */
    public final MutableLiveData<Unit> finishData = new MutableLiveData<>();

    /**
     * Dispatches true through MainThreadDispatcher; no method in this class posts false.
     */
    public final void enable() {
        MainThreadDispatcher.dispatchOnMainThread(this.enabledData, true);
    }
}
