package app.feed;

/**
 * A request to ask for the contacts permission. A user new to the flow first sees the app's own
 * guide popup (guide, also read as fromFeed); others get the system permission request.
 * permissionState is the contacts permission when asked: 0 granted, 1 declined before, 2 never
 * asked. After an earlier decline the user has to grant it in the system settings, so the sync
 * waits until the user comes back (deferSync).
 */
public final class GuidePopupRequest extends ToggleConfig {
    public final boolean guide;
    public final boolean fromFeed;
    public final int permissionState;
    public final boolean deferSync;

    public GuidePopupRequest(boolean guide, int permissionState) {
        this.guide = guide;
        this.fromFeed = guide;
        this.permissionState = permissionState;
        this.deferSync = permissionState == 1;
    }
}
