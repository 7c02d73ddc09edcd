package com.ss.android.ugc.aweme.common;

import androidx.core.util.Pools;

import org.json.JSONObject;

/**
 * One click event for AppLogEventTracker.onEvent: category, event and label names, a value, an extra
 * number (as text or long) and extra json. Instances are reused: take one with obtain, and
 * onEvent hands it back to the pool once logged.
 */
public class MobClick {
    public static final ClickPool pool = new ClickPool();

    public String category;
    public String eventName;
    public String labelName;
    public String value;
    public String ext_value_str;
    public long ext_value_long;
    public JSONObject ext_json;

    public static MobClick obtain() {
        MobClick click = pool.acquire();
        return click != null ? click : new MobClick();
    }

    public String getValue() {
        return value;
    }

    /** The free MobClick instances. */
    public static final class ClickPool {
        private final Pools.SynchronizedPool<MobClick> free = new Pools.SynchronizedPool<>(8);

        public MobClick acquire() {
            return free.acquire();
        }

        /** Takes a logged click back for reuse. */
        public void L(MobClick click) {
            free.release(click);
        }
    }
}
