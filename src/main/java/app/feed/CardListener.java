package app.feed;

/**
 * Declares no members of its own beyond BaseListener.
 */
public interface CardListener extends BaseListener {
}
