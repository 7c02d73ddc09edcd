package app.feed;

/** Hands out the one panel launcher that opens share and web panels. */
public final class ShareManager {

    public static final ShareManager holder = new ShareManager();

    public HalfScreenPanelLauncher get() {
        return PanelLauncherHolder.INSTANCE.getSession();
    }

    public HalfScreenPanelLauncher getLauncher() {
        return get();
    }
}
