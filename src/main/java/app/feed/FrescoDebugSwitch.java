package app.feed;

/** Whether the image library's debug aids are on; FrescoTask turns them off at start. */
public final class FrescoDebugSwitch {
    public static volatile boolean enabled = true;

    private FrescoDebugSwitch() {
    }
}
