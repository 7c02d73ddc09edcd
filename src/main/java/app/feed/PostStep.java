package app.feed;

/** The steps of a parallel publish whose result is reported: its start and its commit. */
public enum PostStep {
    START,
    COMMIT
}
