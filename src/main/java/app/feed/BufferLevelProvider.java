package app.feed;

/** Reports how full the player's buffer is, for preload decisions. */
public interface BufferLevelProvider {
    double getBufferLevel();
}
