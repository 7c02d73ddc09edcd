package app.feed;

/**
 * Plain stand-in for the player of the bitrate-curve engine, which is not part of the project: it
 * stays idle like {@link IdlePlayerRequest}, so choosing the curve player plays nothing.
 */
public final class CurvePlayerWrapper extends IdlePlayerRequest implements PlayerKitEngine {
    /** The session is not kept: no engine exists to run it. */
    public CurvePlayerWrapper(PlayerSession session) {
    }
}
