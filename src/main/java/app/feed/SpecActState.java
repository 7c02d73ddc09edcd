package app.feed;

/** Whether a special activity (campaign) page is active now; data-free entrances wait while it is. */
public final class SpecActState {
    public static boolean active;

    private SpecActState() {
    }

    public static boolean isActive() {
        return active;
    }
}
