package app.feed;

import X._0Bn;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Editor events for progress, index, enabled state, reset, seek, play and finish.
 */
public final class EditorEventsViewModel extends ViewModelBase {

    public final _0Bn<Pair<Integer, Boolean>> progressData = new _0Bn<>();

    /**
     * These aliases are typed as the mutable holder, not LiveData, so readers can also write.
     * finishData has no alias.
     */
    public final _0Bn<Pair<Integer, Boolean>> progress = this.progressData;
    public final _0Bn<Integer> indexData = new _0Bn<>();

    public final _0Bn<Integer> index = this.indexData;
    public final _0Bn<Boolean> enabledData = new _0Bn<>();

    public final _0Bn<Boolean> enabled = this.enabledData;
    public final _0Bn<Unit> resetData = new _0Bn<>();

    public final _0Bn<Unit> reset = this.resetData;
    public final _0Bn<Unit> seekData = new _0Bn<>();

    public final _0Bn<Unit> seek = this.seekData;
    public final _0Bn<Unit> playData = new _0Bn<>();

    public final _0Bn<Unit> play = this.playData;
    public final _0Bn<Unit> finishData = new _0Bn<>();

    public final void enable() {
        MainThreadDispatcher.dispatchOnMainThread(this.enabledData, true);
    }
}
