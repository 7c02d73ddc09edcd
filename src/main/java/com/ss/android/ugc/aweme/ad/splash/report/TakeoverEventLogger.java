package com.ss.android.ugc.aweme.ad.splash.report;

import app.feed.AdEventLogger4;

/** Logs the takeover (splash) ad events through the common ad event chain. */
public final class TakeoverEventLogger extends AdEventLogger4 implements ITakeoverEventLogger {
    public TakeoverEventLogger() {
        super();
    }
}
