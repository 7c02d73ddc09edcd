package app.feed;

/** The companion of BasePublisher; it has no members of its own. */
public final class BasePublisherCompanion {
}
