/*
 * Supplies a DownloadTaskListener through its single getter.
 */
package app.feed;

public interface ListenerProvider {

    public DownloadTaskListener getListener();

}
