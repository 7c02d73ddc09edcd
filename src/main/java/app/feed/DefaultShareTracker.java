package app.feed;

/** The share tracker of a container that reacts to none of its events. */
public final class DefaultShareTracker implements ShareTracker {
}
