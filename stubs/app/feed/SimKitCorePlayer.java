package app.feed;

/**
 * Plain stand-in for the video engine's task-driven core player, which is not part of the
 * project: it stays idle like {@link IdlePlayerRequest}. startTask and stopTask start and stop
 * nothing, because no engine task exists to run.
 */
public final class SimKitCorePlayer extends IdlePlayerRequest {
    /** The session is not kept: no engine exists to run it. */
    public SimKitCorePlayer(PlayerSession session) {
    }

    public void startTask() {
    }

    public void stopTask() {
    }
}
