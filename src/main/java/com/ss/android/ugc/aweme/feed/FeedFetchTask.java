package com.ss.android.ugc.aweme.feed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;

/**
 * One feed fetch: runs the fetch callable and hands its result to the handler as message what,
 * the page (or whatever the callable returned) as obj, or the exception when it threw. Nothing is
 * sent when the handler is gone. feedSource names the feed the fetch is for.
 */
public final class FeedFetchTask implements Runnable {
    public final Callable<?> callable;
    public final int feedSource;
    public final Handler handler;
    public final int what;

    public FeedFetchTask(Callable<?> callable, int feedSource, Handler handler, int what) {
        this.callable = callable;
        this.feedSource = feedSource;
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = callable.call();
        } catch (Exception e) {
            result = e;
        }
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, result));
        }
    }
}
