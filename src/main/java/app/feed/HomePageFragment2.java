package app.feed;

import androidx.fragment.app.Fragment;

/**
 * The home page's root fragment, holding the bottom tabs.
 */
public class HomePageFragment2 extends Fragment {
    /** The home activity hosting the bottom tab bar. */
    public BaseActivity3 tabHost;
}
