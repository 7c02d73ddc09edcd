package app.feed;

/**
 * The experiment that takes the first feed page from the feed data preloader. No experiment is
 * served to this build, so the caller's fallback stands.
 */
public final class PreloadExperiment {
    private PreloadExperiment() {
    }

    public static boolean isEnabled(boolean fallback) {
        return fallback;
    }
}
