package app.feed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Base of the app's fragment pagers: each page is a fragment from getItem, kept in the fragment
 * manager, and the page shown gets the visible hint that BaseVisibilityFragment acts on.
 */
public abstract class PagerAdapterBase extends FragmentPagerAdapter {
    @SuppressWarnings("deprecation")
    public PagerAdapterBase(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
