package com.ss.android.ugc.aweme.compliance.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The values of the user's privacy switches by setting name (e.g. "profile_view_history"), as
 * the profile page last set them. Kept for this run only.
 */
public final class BaseBridgeMethod2 {
    private static final BaseBridgeMethod2 INSTANCE = new BaseBridgeMethod2();

    private final Map<String, Integer> values = new HashMap<>();

    private BaseBridgeMethod2() {
    }

    public static BaseBridgeMethod2 getInstance() {
        return INSTANCE;
    }

    public synchronized void putInt(String key, Integer value) {
        values.put(key, value);
    }

    /** The value last put under key; null when none was. */
    public synchronized Integer getInt(String key) {
        return values.get(key);
    }
}
