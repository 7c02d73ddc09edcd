package com.ss.android.ugc.aweme.ad.splash.report;

import app.feed.BaseAdEventLogger;

/** Logs the takeover (splash) ad events through the common ad event chain. */
public final class TakeoverEventLogger extends BaseAdEventLogger implements ITakeoverEventLogger {
    public TakeoverEventLogger() {
        super();
    }
}
