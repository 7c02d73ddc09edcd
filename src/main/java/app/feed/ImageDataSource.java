package app.feed;

/**
 * The pending or finished result of one image fetch; close releases it and whatever it holds,
 * answering false when it was already closed.
 */
public interface ImageDataSource<T> {
    boolean close();
}
