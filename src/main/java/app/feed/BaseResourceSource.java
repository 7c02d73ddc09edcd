package app.feed;

/**
 * Where a loaded resource comes from: a local file or an open stream.
 */
public abstract class BaseResourceSource {
}
