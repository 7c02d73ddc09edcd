package app.feed;

/**
 * Follows the scrolling of a photo post's images for its view holder.
 */
public interface IScrollListener {
}
