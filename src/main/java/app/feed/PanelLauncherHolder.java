package app.feed;

public final class PanelLauncherHolder {
    public static final PanelLauncherHolder INSTANCE =
            new PanelLauncherHolder();

    public static final LazyFactoryValue sessionLazy =
            LazyFactory.lazy(LazyMode.SYNCHRONIZED, StringTable.getString(714));


    /**
     * Built once, on first call, in synchronized mode; every call returns the same launcher.
     */
    public final HalfScreenPanelLauncher getSession() {
        return (HalfScreenPanelLauncher) sessionLazy.getValue();
    }

    /** The same launcher, as the tracker of panel views and events. */
    public final PanelLauncher getTracker() {
        return getSession();
    }

    /** Makes the launcher when it is not made yet. */
    public final void refresh() {
        getSession();
    }

    /** Hides the panel shown on the current activity, as HalfScreenPanelLauncher.dismissCurrent does. */
    public final void dismissAll() {
        HalfScreenPanelLauncher.dismissCurrent();
    }



}
