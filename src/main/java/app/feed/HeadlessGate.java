package app.feed;

/**
 * The gate of headless mode 2 (HeadlessModeSetting): HeadlessLynxBootstrap loads the headless
 * page in that mode only when the gate does not ask to skip it.
 */
public final class HeadlessGate {
    private HeadlessGate() {
    }

    public static boolean shouldSkip() {
        // The gate's condition is not in the tree; the headless page is optional, so the gated
        // mode skips it.
        return true;
    }
}
