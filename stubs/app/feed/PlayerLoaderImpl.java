package app.feed;

/**
 * Plain stand-in for the video engine's loader behind a player's controls: load() starts no
 * loading, because the engine that would load the source is not part of the project.
 */
public final class PlayerLoaderImpl implements PlayerLoader {
    /** The controls are not kept: nothing is loaded through them. */
    public PlayerLoaderImpl(VolumeControl control) {
    }

    @Override
    public void load() {
    }
}
