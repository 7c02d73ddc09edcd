package app.feed;

/** Holds the process's one home tab switch controller, made when this class loads. */
public final class HomeTabSwitchDefaults {
    public static final HomeTabSwitchController instance = new HomeTabSwitchController((byte) 0);

    private HomeTabSwitchDefaults() {
    }
}
