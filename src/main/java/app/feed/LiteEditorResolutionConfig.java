/*
 * Returns the "lite_editor_resolution_opt" boolean, with false as the fallback.
 */
package app.feed;

public final class LiteEditorResolutionConfig {
    public static final boolean isLiteEditorResolutionOpt() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "lite_editor_resolution_opt", false);
    }
}
