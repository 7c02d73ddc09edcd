package app.feed;

/**
 * The renderer a hybrid page draws with, as HybridProvider.getRenderer hands it out. No caller
 * reads anything from it yet.
 */
public interface Renderer {
}
