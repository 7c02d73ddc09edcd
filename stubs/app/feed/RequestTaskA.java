package app.feed;

/**
 * Plain stand-in for the first step of the resource update library's loop check-update batch
 * (set up with a single boolean). Its work is the library's and needs the update server, which
 * cannot be had here; RequestHandle runs no step, so this class is only named by the batch.
 */
public final class RequestTaskA {
}
