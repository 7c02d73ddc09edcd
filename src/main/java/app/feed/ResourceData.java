package app.feed;

/** What a resource load produced: a stream (ResponseBody) or a cached file. */
public abstract class ResourceData {
}
