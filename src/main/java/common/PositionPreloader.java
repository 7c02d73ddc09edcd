package common;

/** Preloads the feed items around a position, toward the items below it or above it. */
public interface PositionPreloader {
    void preloadAround(int position, boolean below);
}
