package app.feed;

/** Loads classes ahead of their first use, so the loading cost is paid early. */
public interface ClassPreloader {
    void preload();
}
