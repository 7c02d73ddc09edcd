package app.feed;

import androidx.fragment.app.Fragment;

/**
 * Implemented by anything that can hand out its backing fragment.
 */
public interface FragmentProvider {
    Fragment getFragment();
}
