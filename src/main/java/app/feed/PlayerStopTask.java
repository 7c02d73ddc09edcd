/*
 * Runs as an event thread bound to an encode session: release may queue a STOP command, and each
 * handled command is reported to the session's event callback.
 */
package app.feed;

public final class PlayerStopTask extends EventThread {
    public boolean started;
    public EncodeSession engine;

    public PlayerStopTask(EncodeSession engine) {
        this.engine = engine;
    }

    @Override
    public int release() {
        // A true result from setStateIfChanged ends release at once with 0; otherwise STOP is
        // enqueued and any nonzero enqueue result becomes -1.
        if (this.setStateIfChanged(MediaEngineState.STOPPED)) return 0;
        else {
            VideoCommand command = new VideoCommand(CommandType.STOP);
            return eventQueue.enqueue(command, true) != 0 ? -1 : 0;
        }
    }

    @Override
    public void onMessage(VideoCommand command) {
        // The command's int, float and string params become the event type, value and message; ext
        // is always 0.
        this.engine.eventCallback.onEvent(command.params.intArg, 0, command.params.floatArg, command.params.stringArg);
    }

    @Override
    public synchronized void start() {
        if (this.started) return;
        super.start();
        this.started = true;
    }

}
