package app.feed;

/** Holds the player kit's monitor; null until one is set. */
public final class ReporterRegistry {
    public static volatile MonitorApi monitor;
}
