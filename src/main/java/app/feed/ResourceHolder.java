package app.feed;

/** What a loader of the chain hands back: the loaded resource, when it is a stream. */
public final class ResourceHolder {
    public Object current;

    public StreamResource getStreamResource() {
        return current instanceof StreamResource ? (StreamResource) current : null;
    }
}
