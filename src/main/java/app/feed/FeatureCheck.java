package app.feed;

/** Whether multi-video drafts and custom-mode captures go through the clip page when edited. */
public final class FeatureCheck {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "edit_multi_video_clip", false));

    private FeatureCheck() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }

    public static boolean check() {
        return isEnabled();
    }
}
