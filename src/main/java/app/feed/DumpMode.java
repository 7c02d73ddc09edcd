package app.feed;

public final class DumpMode {
    /**
     * currentMode starts as "none"; defaultMode stays null until assigned.
     */
    public static String currentMode = "none";
    public static String defaultMode;
    /**
     * The id of the core dump the native dumper wrote for the crash; null while it wrote none,
     * which is always the case without the native library.
     */
    public static String coreDumpUuid;

}
