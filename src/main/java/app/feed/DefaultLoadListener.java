package app.feed;

/** A listener that reacts to no stage of an image request. */
public final class DefaultLoadListener implements ImageLoadListener<Object> {
}
