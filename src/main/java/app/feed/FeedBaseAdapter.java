package app.feed;

/**
 * Base of the feed pager's listeners: a selected page is handed on to onItemSelected; scrolls,
 * scroll states and attached item views are hooks that subclasses take up as needed.
 */
public abstract class FeedBaseAdapter implements PageChangeCallback {

    @Override
    public void onPageSelected(int position) {
        onItemSelected(position);
    }

    /** Called with the position of each newly selected page. */
    public void onItemSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Called when an item view of the pager is attached. */
    public void onViewAttached(Object view) {
    }
}
