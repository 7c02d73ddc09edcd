package app.feed;

import java.util.List;

/**
 * Plain stand-in for the video engine's own player, which the player kit hands out through
 * SimKitApi.getPlayer(): the engine is not part of the project, so this player holds nothing to
 * release and preloads nothing; callers go on as if nothing were cached.
 */
public final class SimKitEnginePlayer {
    public static final SimKitEnginePlayer INSTANCE = new SimKitEnginePlayer();

    /** Would release what the engine's player holds; it holds nothing. */
    public void release() {
    }

    /** Would have the engine preload up to sizeKB KB of each item; without the engine nothing is fetched. */
    public void preload(List<PlayItem> items, int sizeKB) {
    }
}
