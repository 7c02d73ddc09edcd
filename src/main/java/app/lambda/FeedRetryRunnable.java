package app.lambda;

import app.feed.FeedLoadCallback;
import app.feed.FeedRequestParams;
import app.feed.PanelPresenter;

/**
 * Posted feed retries, chosen by index: each sends the kept request through the home feed's load
 * pipeline again. 58 retries after a load timed out (captures the load callback and the request),
 * 59 after the network came back (captures the request and the panel presenter).
 */
public final class FeedRetryRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int index;

    public FeedRetryRunnable(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 58: {
                PanelPresenter presenter = ((FeedLoadCallback) first).feedController;
                presenter.host.startLoad((FeedRequestParams) second);
                return;
            }
            case 59: {
                ((PanelPresenter) second).host.startLoad((FeedRequestParams) first);
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
