package app.feed;

import androidx.fragment.app.Fragment;

/**
 * Stages fragment operations on a manager. Most return a TransitionQueue, so callers can attach
 * callbacks keyed to fragment lifecycle events.
 */
public interface FragmentOperator {
    TransitionQueue add(FragmentManagerCompat manager, int containerViewId, Fragment fragment, String tag);
    TransitionQueue replace(FragmentManagerCompat manager, String tag);
    TransitionQueue remove(FragmentManagerCompat manager, String tag);
    TransitionQueue hide(FragmentManagerCompat manager, String tag);
    void show(FragmentManagerCompat manager);
    TransitionQueue attach(FragmentManagerCompat manager, String tag);
    TransitionQueue detach(FragmentManagerCompat manager, String tag);
    void commitNow(FragmentManagerCompat manager);
    void applyOptions(FragmentManagerCompat manager, Integer transition, Integer transitionStyle, Boolean addToBackStack);
}
