package app.feed;

/**
 * Marks a view of the presenter pattern: the listener interfaces a presenter reports to.
 */
public interface BaseView {
}
