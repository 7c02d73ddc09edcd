package app.feed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** Told which tab page is shown and how the shown page's list scrolls. */
public interface ScrollingListener {
    void setPrimaryItem(Fragment fragment, int index);

    void onFragmentScrolled(Fragment fragment, int position, RecyclerView recyclerView, int dx, int dy);
}
