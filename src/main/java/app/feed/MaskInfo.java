package app.feed;

/**
 * The player's mask info for a video (the subject mask that danmaku-style overlays avoid), handed
 * to play listeners as the player reports it.
 */
public class MaskInfo {
}
