package app.feed;

/**
 * Flags of the launch by deep link: whether it came from a notification, and whether the splash ad
 * may still be shown after the main activity's super.onCreate.
 */
public final class DeepLinkFlags {
    public static boolean isFromNotification;
    public static boolean splashPending = true;

    private DeepLinkFlags() {
    }

    /** Once the first feed is in place, the splash stays pending only for launches not from a notification. */
    public static void update() {
        splashPending = !isFromNotification;
    }

    /** Clears the notification flag once the preloaded feed is handed over. */
    public static void reset() {
        isFromNotification = false;
    }
}
