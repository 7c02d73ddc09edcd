package common;

/** Storage cleanup settings, read from the storage_clean config entry; defaults when it can't be read. */
public final class StorageCleanSettings {
}
