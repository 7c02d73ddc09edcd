/*
 * Extends FragmentOperator with batch commit, resumed-state tracking, resuming and tag lookup over
 * a FragmentManager.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

public interface FragmentController extends FragmentOperator {
    void commitAll(FragmentManager manager);
    void setResumed(boolean isResumed);
    void resumeAll();
    Fragment findFragment(FragmentManager manager, String tag);
}
