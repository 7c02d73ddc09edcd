package common;

/** A preload progress event as dispatched to the player log listeners: key, bytes cached and media size. */
public final class ProgressEvent {
    public final String key;
    public final long offset;
    public final long total;

    public ProgressEvent(String key, long offset, long total) {
        this.key = key;
        this.offset = offset;
        this.total = total;
    }
}
