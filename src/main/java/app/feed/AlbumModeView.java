package app.feed;

/**
 * The view showing the photo album mode chosen for a post.
 */
public interface AlbumModeView {
    void updateMode(int mode);
}
