package app.feed;

/** Whether IM hybrid pages are shown in a Lynx container rather than the preloaded view. */
public final class ImLynxSettings {
    public static final LazyValue<Boolean> enabled =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "im_lynx_enabled", false));

    private ImLynxSettings() {
    }
}
