package app.feed;

import androidx.fragment.app.Fragment;

/**
 * The profile's video page. ProfileVideoLayoutListener calls pairObserver on every global layout pass of its
 * view; what it pairs is not known, so the call does nothing here.
 */
public class ProfileVideoFragment extends Fragment {

    public void pairObserver() {
    }
}
