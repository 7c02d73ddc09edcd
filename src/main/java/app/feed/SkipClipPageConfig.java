/*
 * Returns the "creative_skip_clip_page" boolean, with true as the fallback.
 */
package app.feed;

public final class SkipClipPageConfig {
    public static final boolean shouldSkipClipPage() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "creative_skip_clip_page", true);
    }
}
