package app.feed;

/** Records a show of the notification-permission guide, so it is not armed again in this process. */
public final class PushPermissionLogger {
    private PushPermissionLogger() {
    }

    public static void logShow() {
        PushPermissionState.popupShown = true;
    }
}
