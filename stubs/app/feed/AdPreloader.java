package app.feed;

/**
 * Plain stand-in for the ad SDK's preloader that the feed asks to fetch upcoming ads when a
 * non-ad item is selected: no ad service is part of this build, so nothing is fetched and no ad
 * is shown.
 */
public final class AdPreloader {
    private AdPreloader() {
    }

    public static void preload() {
    }
}
