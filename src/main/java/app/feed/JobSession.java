package app.feed;

/**
 * One running session of a worker scope; TaskManager keeps them by key.
 */
public final class JobSession {
}
