package feed;

/** Hears which page of an item's pager is selected. */
public interface PageSelectListener {
    void onPageSelected(String id, int index);
}
