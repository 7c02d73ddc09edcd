package app.feed;

/** Whether the auto-scroll bar comes back on its own once auto scroll starts again. */
public final class FirstFrameLoad {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "auto_scroll_bar_restore", false));

    private FirstFrameLoad() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }
}
