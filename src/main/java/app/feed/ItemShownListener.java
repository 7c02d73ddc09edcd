/*
 * Records the shown item and its position in the shared ShownItemSelection and marks its video as
 * playing; ItemHiddenListener later reads these fields to stop it.
 */
package app.feed;

public final class ItemShownListener
        implements ShownItemCallback {
    public ShownItemSelection host;

    public ItemShownListener(ShownItemSelection host) {
        this.host = host;
    }

    @Override
    public final void onItem(Object item, int position) {
        host.selectedPosition = position;
        host.selectedItem = item;

        FeedPagerAdapter.setVideoPlaying(item, true);
    }
}
