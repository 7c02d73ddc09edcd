/*
 * Each overridden call posts the superclass behavior to the handler and returns at once, so
 * callers on any thread see the effect only after the handler's thread runs it, in posting order.
 */
package app.feed;

import android.os.Handler;

/**
 * Runs the base implementation of each call on the given handler's thread.
 */
public final class HandlerPostingPlayerController extends PlayerControllerImpl {
    public final PlayerControllerImpl delegate;
    public final Handler handler;

    public HandlerPostingPlayerController(Player player, PlayerControllerImpl impl, Handler handler) {
        super(player);
        this.delegate = impl;
        this.handler = handler;
    }

    @Override
    public final void mute() {
        // The lambda calls the superclass method; calling mute() itself would just post again
        // without end.
        this.handler.post(() -> super.mute());
    }

    @Override
    public final void setListener(PlayStats settings) {
        // The argument reference is captured, so the base call sees the object as it is when the
        // handler runs.
        this.handler.post(() -> super.setListener(settings));
    }

    @Override
    public final void setConfig(PlayerKitConfig config) {
        this.handler.post(() -> super.setConfig(config));
    }

    @Override
    public final void unmute() {
        this.handler.post(() -> super.unmute());
    }
}
