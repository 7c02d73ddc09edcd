package app.feed;

/** Whether the taller share panel is blocked on this device; no setting source in the tree, so not blocked. */
public final class PanelBlockState {
    public static final PanelBlockState instance = new PanelBlockState();

    public boolean isBlocked() {
        return false;
    }
}
