package app.lambda;

import app.feed.CustomViewBase;
import app.feed.DirectSharePlatform;
import app.feed.ImageLoader;

/**
 * Runnables over two captured objects, chosen by index. 65 binds a direct-share platform's icon
 * into the tag view that shows it.
 */
public final class PairSwitchRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int index;

    public PairSwitchRunnable(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 65:
                ImageLoader.loadUrlDefault((CustomViewBase) second, ((DirectSharePlatform) first).iconUrl);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
