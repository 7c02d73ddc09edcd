/*
 * Captures a listener, a tag, cache info and a delay. When run, it posts a runnable wrapping this
 * task at the front of MainHandlerHolder's handler queue, ahead of messages already waiting.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

public final class DeferredPostTask implements Runnable {
    public final FeedPlaybackListener owner;
    public final String tag;
    public final CacheInfo payload;
    public final long delayMs;

    public DeferredPostTask(FeedPlaybackListener listener, String path, CacheInfo info, long i) {
        this.owner = listener;
        this.tag = path;
        this.payload = info;
        this.delayMs = i;
    }

    @Override
    public final void run() {
        MainHandlerHolder.handler.postAtFrontOfQueue(new ARunnableS2S0100000_1(this, 212));
    }
}
