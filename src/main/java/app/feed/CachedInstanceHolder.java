package app.feed;

/** A cached shared instance; clearing it to null makes the next user build a new one. */
public final class CachedInstanceHolder {
    public static volatile Object instance;

    private CachedInstanceHolder() {
    }
}
