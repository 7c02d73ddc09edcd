package app.feed;

/** What a loader of the chain hands back: the loaded resource, a stream or a file. */
public final class ResourceHolder {
    public Object current;

    public StreamResource getStreamResource() {
        return current instanceof StreamResource ? (StreamResource) current : null;
    }

    public FileResource getFileResource() {
        return current instanceof FileResource ? (FileResource) current : null;
    }
}
