package Y;

import app.feed.ConnectActionListener;
import app.feed.CreateGroupListener;
import app.feed.P2pAdapter;

/**
 * Retries of the Wi-Fi P2P requests, run on their own thread after a short pause: index 1 connects
 * again after a failed connect, index 2 creates the group again after a failed create, counting
 * the retry.
 */
public final class DispatchRunnable implements Runnable {
    public static final long RETRY_DELAY_MS = 1000L;

    public final Object owner;
    public final int index;

    public DispatchRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(RETRY_DELAY_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        switch (index) {
            case 1:
                ((ConnectActionListener) owner).manager.tryConnect();
                break;
            case 2: {
                P2pAdapter adapter = ((CreateGroupListener) owner).manager;
                adapter.createRetryCount++;
                adapter.createGroup(adapter.capabilities);
                break;
            }
            default:
                throw new IllegalArgumentException("index " + index);
        }
    }
}
