package app.feed;

/** A player's status as read from its state (not playing, state 0, not ready without one); every call reads it anew. */
public final class PlayerStatusImpl implements PlayerStatus {
    private final PlayerState state;

    public PlayerStatusImpl(PlayerState state) {
        this.state = state;
    }

    @Override
    public boolean isPlaying() {
        return state != null && state.isPlaying();
    }

    @Override
    public int getState() {
        return state == null ? 0 : state.getState();
    }

    @Override
    public boolean isReady() {
        return state != null && state.isReady();
    }
}
