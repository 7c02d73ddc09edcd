package app.feed;

import com.ss.android.ugc.aweme.local.test.LocalTestApi;

/** The local test API that ServiceManager hands out when local testing is switched on. */
public final class LocalTestHolder {
    /** Local testing is on; off unless a test build sets it. */
    public static volatile boolean enabled;
    /** Created on the first request while enabled, then reused. */
    public static volatile LocalTestApi instance;

    private LocalTestHolder() {
    }
}
