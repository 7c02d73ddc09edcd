package app.feed;

public final class GlobalFlags2 {
    /**
     * Static mutable flag, false until assigned.
     */
    public static boolean enabled;
}
