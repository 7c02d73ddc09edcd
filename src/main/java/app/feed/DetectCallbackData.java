package app.feed;

/**
 * What a blank-page check hands along to its callback besides the result. Nothing in the tree
 * reads it yet, so it has no members.
 */
public final class DetectCallbackData {
}
