package app.feed;

public final class ItemShownListener
        implements ItemCallback2 {
    public AbsFeedFragment host;

    public ItemShownListener(AbsFeedFragment host) {
        this.host = host;
    }

    /**
     * Stores the shown item and its position as the selection, then marks its video as playing.
     */
    @Override
    public final void onItem(Object item, int position) {
        host.selectedPosition = position;
        host.selectedItem = item;

        FeedPagerAdapter.setVideoPlaying(item, true);
    }
}
