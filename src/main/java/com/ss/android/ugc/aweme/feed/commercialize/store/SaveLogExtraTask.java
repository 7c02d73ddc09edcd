package com.ss.android.ugc.aweme.feed.commercialize.store;

import app.feed.AdLogInfo;

import java.util.concurrent.Callable;

/**
 * Stores an ad's log extra under its aweme id, off the main thread.
 */
public final class SaveLogExtraTask implements Callable<Object> {
    public final String aid;
    public final String logExtra;

    public SaveLogExtraTask(String aid, String logExtra) {
        this.aid = aid;
        this.logExtra = logExtra;
    }

    @Override
    public Object call() {
        AdLogInfo.store.storeString(aid, logExtra);
        return null;
    }
}
