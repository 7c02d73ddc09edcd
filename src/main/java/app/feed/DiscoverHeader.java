package app.feed;

/** The discover page's header; DiscoverFragment keeps a field of this type and nothing reads it. */
public final class DiscoverHeader {
}
