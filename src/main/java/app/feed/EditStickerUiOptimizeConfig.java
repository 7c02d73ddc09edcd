/*
 * Reads the tools_edit_sticker_ui_optimize int (default 1) and treats any value other than OFF
 * (0), negatives included, as switched on.
 */
package app.feed;

public final class EditStickerUiOptimizeConfig {
    public static final int OFF = 0;

    public static final boolean isEditStickerUiOptimize() {
        return getEditStickerUiOptimize() != OFF;
    }

    public static int getEditStickerUiOptimize() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "tools_edit_sticker_ui_optimize", 1);
    }
}
