package app.feed;

/** Whether jank data is kept across plays; while off, the jank data is reset after each play. */
public final class JankSwitch {
    public static boolean enabled;

    private JankSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
