package com.ss.android.ugc.aweme.businessImpl;

import com.ss.android.ugc.aweme.business.api.IRuntimeBehavior;

/**
 * Stand-in for the outside runtime-behaviour strategy SDK, which collects these reports to tune
 * the app; this build has no such SDK, so reports are dropped.
 */
public final class RuntimeBehaviorImpl implements IRuntimeBehavior {
    private static final RuntimeBehaviorImpl INSTANCE = new RuntimeBehaviorImpl();

    public static RuntimeBehaviorImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void report(String type, String data) {
    }
}
