package app.feed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a tab's fragment is attached, selected or scrolled, with the tab's position.
 */
public interface PageListener extends ScrollingListener {
    void onFragmentScrolled(Fragment fragment, int position, RecyclerView recyclerView, int dx, int dy);

    /** The pager's primary (shown) page is the selected one. */
    @Override
    default void setPrimaryItem(Fragment fragment, int index) {
        onFragmentSelected(fragment, index);
    }

    default void onFragmentSelected(Fragment fragment, int position) {
    }

    default void onFragmentAttached(Fragment fragment, int position) {
    }

    default void onScrolled(Fragment fragment, int position, RecyclerView recyclerView, int dx, int dy) {
        onFragmentScrolled(fragment, position, recyclerView, dx, dy);
    }
}
