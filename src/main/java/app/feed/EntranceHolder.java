/*
 * Holds one EntranceStore, created when this class loads and exposed as EntranceStore.INSTANCE.
 */
package app.feed;

public final class EntranceHolder {
    public static final EntranceStore instance = new EntranceStore();
}
