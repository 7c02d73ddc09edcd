package X;

import app.feed.PanelController;
import app.feed.PanelManager;

/** The app's dialog panels, through the panel controller of the current host. */
public final class DialogCenter {
    private DialogCenter() {
    }

    public static PanelController getInstance() {
        return PanelManager.getPanelController();
    }
}
