package app.feed;

/**
 * The SceneInfo.mode that starts a preset scene; any other mode ends it (CapabilityController).
 * A SceneInfo starts with mode 0, so a scene begins unless its mode is set to something else.
 */
public final class CaptureEvent {
    public static final int BEGIN = 0;

    private CaptureEvent() {
    }
}
