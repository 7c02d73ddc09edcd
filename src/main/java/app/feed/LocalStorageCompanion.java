package app.feed;

/**
 * Companion of LocalStorage; its callers use no members of it.
 */
public final class LocalStorageCompanion {
}
