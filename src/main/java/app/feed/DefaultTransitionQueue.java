/*
 * Concrete TransitionQueue that adds no behaviour, for callers needing a plain action list.
 */
package app.feed;

public final class DefaultTransitionQueue extends TransitionQueue {
}
