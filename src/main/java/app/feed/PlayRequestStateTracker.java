package app.feed;

/**
 * What SimKitPlayer and FallbackPlayer last played and at what speed. It is kept apart from the
 * core player, so the tracked speed holds even when there is no core player.
 */
public final class PlayRequestStateTracker {
    public PlayRequest current;
    public float speed = 1f;

    public void onPlay(PlayRequest source) {
        current = source;
    }

    public void onSpeedChanged(float speed) {
        this.speed = speed;
    }
}
