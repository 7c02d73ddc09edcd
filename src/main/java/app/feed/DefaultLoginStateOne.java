package app.feed;

/**
 * List item type that adds nothing to AccountListItem.
 */
public final class DefaultLoginStateOne extends AccountListItem {
}
