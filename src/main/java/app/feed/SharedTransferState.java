package app.feed;

/**
 * The process-wide transfer state that SharedTransferStateHolder creates once at class load.
 */
public final class SharedTransferState {
    /**
     * marker is not used.
     */
    public SharedTransferState(byte marker) {
    }
}
