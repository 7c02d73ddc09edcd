package app.feed;

public final class PreloadHolder {
    /**
     * Shared instance. The field is not final and can be reassigned.
     */
    public static PreloadConfig3 preloadConfig = new PreloadConfig3();
}
