package app.feed;

/**
 * Base of the Lego request stages (idle, sparse, normal, P0); it reacts as MainListenerBase does.
 */
public abstract class SparseListenerBase extends MainListenerBase {
}
