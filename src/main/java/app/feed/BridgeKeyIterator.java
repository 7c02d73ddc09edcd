package app.feed;

/** Walks the keys of a bridge call's params, one key per step. */
public interface BridgeKeyIterator {
    boolean hasNextKey();

    String nextKey();
}
