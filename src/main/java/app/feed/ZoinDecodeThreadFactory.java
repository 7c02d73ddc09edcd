/*
 * Names threads zoin-decode-0, zoin-decode-1 and so on. The counter is incremented under the
 * factory's lock, so each thread gets a distinct number.
 */
package app.feed;

import java.util.concurrent.ThreadFactory;

public final class ZoinDecodeThreadFactory implements ThreadFactory {

    public volatile int number;

    @Override
    public final Thread newThread(Runnable runnable) {
        int currentNum;
        synchronized(this) {
            currentNum = this.number++;
        }
        String name = "zoin-decode-".concat(String.valueOf(currentNum));
        return new Thread(runnable, name);
    }
}
