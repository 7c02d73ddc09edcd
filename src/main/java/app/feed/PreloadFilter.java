package app.feed;

/** Decides which videos a preload config lets through; DefaultPreloadFilter lets all through. */
public interface PreloadFilter {
}
