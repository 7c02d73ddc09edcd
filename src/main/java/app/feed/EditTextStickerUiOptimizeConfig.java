/*
 * Reads the tools_edit_text_sticker_ui_optimize int (default 1); any value other than OFF (0),
 * negatives included, counts as switched on.
 */
package app.feed;

public final class EditTextStickerUiOptimizeConfig {
    public static final int OFF = 0;

    public static final boolean isTextStickerUiOptimize() {
        return getEditTextStickerUiOptimize() != OFF;
    }

    public static int getEditTextStickerUiOptimize() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "tools_edit_text_sticker_ui_optimize",
            1);
    }
}
