package app.feed;

/**
 * The "lock_opt" experiment, kept for the next start: whether Play services may check loggability
 * (stored as "lock_opt_gms_isLoggable") and whether shared preferences are read the optimised way
 * (recorded by the presence of a marker file).
 */
public final class LockOptConfig {
    public int gmsIsLoggable;
    public boolean getSpEnabled;
}
