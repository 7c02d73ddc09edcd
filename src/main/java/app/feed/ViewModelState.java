/*
 * View model state that holds a weak reference to its activity, so the activity can still be
 * collected, plus live data for pending pairs of an integer and a trigger scene, and a loading
 * flag.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

import kotlin.Pair;

public final class ViewModelState extends ViewModelBase {
    public WeakReference<FragmentActivity> activityRef;
    public final SettableLiveData<LinkedList<Pair<Integer, PopupTriggerScene>>> pendingPairs = new SettableLiveData<>();
    public SettableLiveData<Boolean> isLoading = new SettableLiveData<>();
}
