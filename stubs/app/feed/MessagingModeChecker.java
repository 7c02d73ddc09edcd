package app.feed;

/**
 * Plain stand-in for the push SDK's switch that has payloads processed in the receiving service
 * instead of being delivered by intent: that SDK is not in this build, so the switch is off and
 * payloads take the intent delivery path.
 */
public final class MessagingModeChecker {
    private MessagingModeChecker() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
