package app.feed;

/**
 * A command handed to a player (CommandExecutor.execCommand, Player.execute): the player either
 * queues it on its handler thread (runOnHandler) or runs it on the caller's thread, and get is the
 * command's own result, which stands whenever no player computes one.
 */
public abstract class PlayerCommandTask<T> {
    public final boolean runOnHandler;

    public PlayerCommandTask(boolean runOnHandler, byte unused) {
        this.runOnHandler = runOnHandler;
    }

    public abstract T get();
}
