package app.feed;

public final class CompieTextStickerSizeConfig {
    /**
     * On by default, so only an explicit false turns it off.
     */
    public static final boolean isCompieTextStickerSizeOpt() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true,
            "compie_text_sticker_size_opt", true);
    }
}
