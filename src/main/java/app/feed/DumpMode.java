package app.feed;

public final class DumpMode {
    /**
     * currentMode starts as "none"; defaultMode stays null until assigned.
     */
    public static String currentMode = "none";
    public static String defaultMode;

}
