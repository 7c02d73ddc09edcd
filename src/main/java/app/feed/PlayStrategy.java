package app.feed;

/** The runtime records of type "play" (playing videos). */
public final class PlayStrategy extends RecordListStrategy {
    public PlayStrategy() {
        super("play");
    }
}
