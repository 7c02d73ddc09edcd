/*
 * Two static slots, null until assigned: a config snapshot and a refreshable backup.
 */
package app.feed;

public final class OfflineStoreHolder {
    public static ConfigSnapshot store;
    public static Refreshable backupStore;
}
