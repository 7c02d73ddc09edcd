package app.feed;

public final class EditStickerUiOptimizeConfig {
    public static final int OFF = 0;

    /**
     * Any value other than OFF counts as on, and the default 1 is on.
     */
    public static final boolean isEditStickerUiOptimize() {
        return getEditStickerUiOptimize() != OFF;
    }

    public static int getEditStickerUiOptimize() {
        ConfigManager2.getInstance();
        return ConfigManager2.getInt(true, "tools_edit_sticker_ui_optimize", 1);
    }
}
