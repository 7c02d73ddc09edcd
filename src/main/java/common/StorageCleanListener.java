package common;

/** Receives the storage cleaner's events; the startup task installs one per cleaner. */
public final class StorageCleanListener {
}
