package app.feed;

public final class HiddenState2 extends NearbyBannerConfig {
    public static final HiddenState2 INSTANCE;

    static {
        INSTANCE = new HiddenState2();
    }

    /**
     * Every field is null, so the binder shows the list, hides all banner text and hides the
     * radar. Used while a list is ready.
     */
    public HiddenState2() {
        super(null, null, null, null, false, 31);
    }
}
