package app.feed;

/** The module installer's status store, created on the first failure; the installer calls none of its members yet. */
public final class StatusStore {
}
