package app.feed;

/** What a resource load produced: a stream (ResourceStream) or a cached file. */
public abstract class ResourceData {
}
