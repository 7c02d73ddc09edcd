package app.feed;

/**
 * The switch ("ul_lynx_view_load_dm_im_sdk", off when unset) that loads the IM hybrid page in a
 * Lynx view container rather than the preloaded view.
 */
public final class ImLynxSettings {
    public static final LazyValue<Boolean> enabled =
            LazyFactory.create(() -> ABTestManager.getBoolean(true, "ul_lynx_view_load_dm_im_sdk", false));

    private ImLynxSettings() {
    }
}
