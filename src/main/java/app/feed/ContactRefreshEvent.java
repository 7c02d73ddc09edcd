package app.feed;

/** A page whose data is being requested again while the earlier data stays shown. */
public final class ContactRefreshEvent<T> extends LoadablePage<T> {
}
