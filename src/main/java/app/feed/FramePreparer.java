package app.feed;

/**
 * Runs before a ChannelSendTask builds its frame, on the sending thread, so the frame picks up
 * whatever it sets.
 */
public interface FramePreparer {
    void prepare();
}
