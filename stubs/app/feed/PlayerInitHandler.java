package app.feed;

/**
 * Plain stand-in for the player kit's init step, which TTVideoPlayer runs once while it is built:
 * the engine set-up it stands for is not part of this build, so it leaves the player as it is.
 */
public final class PlayerInitHandler {

    public PlayerInitHandler(VideoContext videoContext) {
    }
}
