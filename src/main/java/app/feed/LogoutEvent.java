package app.feed;

/** Posted on the event bus when the account logs out and the device id is cleared. */
public final class LogoutEvent {
}
