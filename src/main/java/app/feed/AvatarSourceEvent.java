package app.feed;

/**
 * The avatar source an avatar request settled on: ready once resolved, stale when a newer request
 * replaced it.
 */
public final class AvatarSourceEvent {
    public final String source;
    public final boolean ready;
    public final boolean stale;

    public AvatarSourceEvent(String source, boolean ready, boolean stale) {
        this.source = source;
        this.ready = ready;
        this.stale = stale;
    }
}
