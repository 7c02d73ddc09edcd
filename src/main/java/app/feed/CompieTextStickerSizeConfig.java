/*
 * Reads the compie_text_sticker_size_opt boolean from LayeredConfigManager; unlike most flags
 * here, its default is true.
 */
package app.feed;

public final class CompieTextStickerSizeConfig {
    public static final boolean isCompieTextStickerSizeOpt() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true,
            "compie_text_sticker_size_opt", true);
    }
}
