package X;

import app.feed.DeepLinkSwitch;

/** Whether deep link activities count as such: on while deep links are enabled. */
public final class DeepLinkGate {
    private DeepLinkGate() {
    }

    public static boolean isEnabled() {
        return DeepLinkSwitch.enabled;
    }
}
