package app.feed;

/** The speed the feed player currently plays at; it starts at normal speed. */
public final class PlaySpeedState {
    public static PlaySpeed speed = PlaySpeed.SPEED100;

    private PlaySpeedState() {
    }
}
