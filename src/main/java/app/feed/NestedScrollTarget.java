package app.feed;

/** Marks a view that takes part in the comment panel's vertical nested scrolling. */
public interface NestedScrollTarget {
}
