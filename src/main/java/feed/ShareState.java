package feed;

/** Set when the direct-share platforms changed and a share button has not read them yet. */
public final class ShareState {
    public static boolean platformUpdated;

    private ShareState() {
    }
}
