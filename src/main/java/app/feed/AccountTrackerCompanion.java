/*
 * Provides the single shared AccountTracker, built with the byte-argument constructor.
 */
package app.feed;

public final class AccountTrackerCompanion {
    public static final AccountTracker instance = new AccountTracker((byte) 0);
}
