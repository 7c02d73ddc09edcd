package app.feed;

/**
 * An item of a list page (comments, replies, recommended cards) that its holder binds. Every
 * ItemComparable is one.
 */
public interface RecFeedItem {
}
