package com.ss.ttm.player;

/** The placeholder surface the player decodes into while no view surface is attached. */
public class DummySurface {
    private static volatile boolean useCaches;

    /** Whether placeholder surfaces are kept and reused instead of made anew each time. */
    public static void useCaches(boolean enable) {
        useCaches = enable;
    }
}
