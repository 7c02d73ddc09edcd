package com.ss.ttvideoengine.stats;

/** The engine's debug switch for playback statistics: 1 on, 0 off. */
public final class t {
    public static volatile int debugEnabled;

    public static void L(int enabled) {
        debugEnabled = enabled;
    }
}
