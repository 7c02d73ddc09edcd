package app.feed;

/** Gives a player's position, in ms. */
public interface PositionProvider {
    int getPosition();
}
