package app.feed;

/** The object push settings writers synchronize on. */
public final class PushLock {
}
