/*
 * Supplies a fresh download listener on each call, wrapping a new MainThreadProgressNotifier.
 */
package app.feed;

public final class DelegateFactory implements ListenerProvider {

    @Override
    public final DownloadTaskListener getListener() {
        return new DelegatingPlayer(new MainThreadProgressNotifier());
    }
}
