package app.feed;

/**
 * Plain stand-in for the engine's transfer task runner, which the player kit hands out through
 * SimKitApi.getTaskManager(): the nearby transfer engine is not part of the project, so an order
 * is not run, nothing is sent or received, and the sender and receiver hear no progress.
 */
public final class SimKitTaskManager {
    public static final SimKitTaskManager INSTANCE = new SimKitTaskManager();

    /** Would run the transfer order the peer sent (PicoConnectListener.onMessage). */
    public void execute(String order) {
    }
}
