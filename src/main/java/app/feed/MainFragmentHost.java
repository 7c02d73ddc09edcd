package app.feed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** The feed fragments the main page made, and whether the page is visible to them. */
public final class MainFragmentHost {
    public final List<Fragment> fragments = new ArrayList<>();
    /** False while the main page is hidden. */
    public boolean visibilityEnabled = true;

    public void add(Fragment fragment) {
        fragments.add(fragment);
    }
}
