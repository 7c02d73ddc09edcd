package app.feed;

/** Whether the taller share panel is switched on; no setting source in the tree, so off. */
public final class PanelFeatureSwitch {
    public static final PanelFeatureSwitch instance = new PanelFeatureSwitch();

    public boolean isEnabled() {
        return false;
    }
}
