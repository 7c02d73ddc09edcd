/*
 * Clears the shared selection when the position just after the selected one is reported. For
 * example, selectedPosition 4 matches position 5, which stops that item's video and resets the
 * selection to -2 and null.
 */
package app.feed;

public final class ItemHiddenListener
        implements IntCallback {
    public ShownItemSelection host;

    public ItemHiddenListener(ShownItemSelection host) {
        this.host = host;
    }

    @Override
    public final void onSelected(int position) {
        if (host.selectedPosition == position - 1) {

            Object obj = host.selectedItem;
            if (obj != null) {
                FeedPagerAdapter.setVideoPlaying(obj, false);

                host.selectedPosition = -2;
                host.selectedItem = null;
            }
        }
    }
}
