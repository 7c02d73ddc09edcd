package app.feed;

/** The start and the end of the media task of a parallel publish. */
public enum MediaXTaskLifecycle {
    START,
    END
}
