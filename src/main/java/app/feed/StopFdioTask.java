/*
 * Runnable that stops FDIO through FdioController, reporting success as true.
 */
package app.feed;

public final class StopFdioTask implements Runnable {
    @Override
    public final void run() {
        FdioController.stopFdio(true);
    }
}
