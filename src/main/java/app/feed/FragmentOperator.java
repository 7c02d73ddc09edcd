/*
 * Declares fragment transaction operations keyed by a FragmentManager and a tag. Most of them
 * return a TransitionQueue, whose addAction lets callers attach lifecycle callbacks to the change.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

public interface FragmentOperator {
    TransitionQueue add(FragmentManager manager, int containerViewId, Fragment fragment, String tag);
    TransitionQueue replace(FragmentManager manager, String tag);
    TransitionQueue remove(FragmentManager manager, String tag);
    TransitionQueue hide(FragmentManager manager, String tag);
    void show(FragmentManager manager);
    TransitionQueue attach(FragmentManager manager, String tag);
    TransitionQueue detach(FragmentManager manager, String tag);
    void commitNow(FragmentManager manager);
    /**
     * Each option is boxed, so any of them may be passed as null.
     */
    void applyOptions(FragmentManager manager, Integer transition, Integer transitionStyle, Boolean addToBackStack);
}
