package app.feed;

/** Checks that the tracking channels have what they need to run. */
public final class SdkEnvironment {
    private SdkEnvironment() {
    }

    /** True when the app context, which the network checks read, is set. */
    public static boolean check() {
        return PlayerKitAppContext.context != null;
    }
}
