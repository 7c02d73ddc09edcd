package app.feed;

/**
 * The last volume a player was set to.
 */
public final class VolumeState {
    public float value;
}
