package app.feed;

/**
 * Plain stand-in for the player kit's pre-render scheduler: it keeps the paused and muted flags
 * its owner sets, and prepares nothing ahead of playback, because the engine that picks a
 * controller's sessions to prepare is not part of this build. PooledPlayerItemController and SessionOwner are
 * two forms of the same controller and name the same steps differently (attach/bind, stop/cancel,
 * detach/clear), so both names are here.
 */
public final class PreRenderScheduler {
    /** Set while the controller is paused (PooledPlayerItemController.setPaused). */
    public boolean paused;
    /** Set while the controller is muted (SessionOwner.setMuted). */
    public boolean muted;

    /** Without the pre-render engine no controller is scheduled, so nothing is kept. */
    public void attach(ItemPlayerController controller) {
    }

    /** Without the pre-render engine no controller is scheduled, so nothing is kept. */
    public void bind(PlayerController controller) {
    }

    /** Without the pre-render engine there is nothing to prepare ahead. */
    public void schedule() {
    }

    /** Nothing is ever pending, so there is nothing to stop. */
    public void stop() {
    }

    /** Nothing is ever pending, so there is nothing to cancel. */
    public void cancel() {
    }

    /** No controller is ever kept, so there is nothing to let go. */
    public void detach() {
    }

    /** No controller is ever kept, so there is nothing to let go. */
    public void clear() {
    }
}
