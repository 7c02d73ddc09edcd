package app.feed;

/**
 * The registry an ExtensionConfig may carry for its extensions. Nothing in the tree sets or reads
 * it yet, so it has no members.
 */
public interface ExtensionRegistry {
}
