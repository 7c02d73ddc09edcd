package app.feed;

/**
 * Plain stand-in for starting the Jato start-up file preload: the preload is run by the library's
 * native part, which is absent here, so nothing is started and no preload callback is registered
 * (StartUpFdioStopTask then finds none to finish).
 */
public final class StartFdioTask implements Runnable {
    @Override
    public final void run() {
    }
}
