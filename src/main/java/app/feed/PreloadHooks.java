package app.feed;

/** The hook told of finished preloads; until a feature installs one, the news goes nowhere. */
public final class PreloadHooks {
    public static volatile PreloadHook hook = (videoId, key, downloadedSize, originalSize) -> {
    };

    private PreloadHooks() {
    }
}
