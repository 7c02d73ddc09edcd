package app.feed;

/** Listener of the image pipeline's statistics, registered at start-up. */
public final class FrescoStatListener {
}
