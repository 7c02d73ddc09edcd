package app.feed;

/**
 * Plain stand-in for the resource update library's combined check-update step of the loop batch
 * (set up with a flag, the OfflineConfig, the loop items, the result callback and the LoopLevel).
 * It would ask the update server, which cannot be had here; RequestHandle runs no step, so this
 * class is only named by the batch and the result callback is never called.
 */
public final class RequestTaskB {
}
