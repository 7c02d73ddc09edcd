package app.feed;

/**
 * The init data a hybrid page starts with, as HybridProvider.getInitData hands it out. No caller
 * reads anything from it yet.
 */
public interface ResourceHandler {
}
