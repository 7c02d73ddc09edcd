package app.feed;

/**
 * Holds the crash info provider whose data every crash summary appends to its report.
 */
public final class CrashInfoProviderHolder {
    public static final CrashInfoProviderHolder instance = new CrashInfoProviderHolder();

    /** Volatile so a provider set on one thread is seen by the crash thread. */
    public volatile CrashInfoProvider crashInfoProvider;
}
