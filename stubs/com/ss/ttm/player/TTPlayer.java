// Stand-in for the outside video player library's native bridge: the native player is absent, so a
// default config has no native object behind it (handle 0).
package com.ss.ttm.player;

public final class TTPlayer {
    private TTPlayer() {
    }

    public static long _createDefaultConfig() {
        return 0L;
    }
}
