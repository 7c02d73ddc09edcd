package app.feed;

/**
 * A feed view holder that shows the images of a photo post.
 */
public interface IPhotoViewHolder {
}
