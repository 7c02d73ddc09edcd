package app.feed;

/**
 * The SizeListener a FeedImageViewHolder offers to its photo page (PhotoModeHolder.notifyPageReady
 * reports the loaded photo's view size through it, once per bind). Nothing in the holder reads the
 * size back, so the report only ends here.
 */
public final class SizeListenerAdapter implements SizeListener {
    public SizeListenerAdapter(FeedImageViewHolder holder) {
    }

    @Override
    public void setSize(int width, int height) {
    }
}
