package common;

/** Prefetches the data of the feed items around a position, toward the items below it or above it. */
public interface PositionPrefetcher {
    void prefetchAround(int position, boolean below);
}
