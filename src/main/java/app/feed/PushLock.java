package app.feed;

/** The object push settings writers synchronize on; it also holds the ids of the messages shown. */
public final class PushLock extends MessageIdStore {
}
