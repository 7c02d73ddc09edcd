package app.feed;

/** Whether internal consistency checks throw; off in a release build. */
public final class AssertionFlags {
    public static volatile boolean enabled;

    private AssertionFlags() {
    }
}
