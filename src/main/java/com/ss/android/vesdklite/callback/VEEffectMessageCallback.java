package com.ss.android.vesdklite.callback;

/**
 * Told each message the effect engine sends: its id and three arguments whose meaning depends
 * on the id.
 */
public interface VEEffectMessageCallback {
    void onMessage(int msgId, long arg1, long arg2, String arg3);
}
