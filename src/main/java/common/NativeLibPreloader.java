package common;

import com.ss.ttffmpeg.FFmpegLibLoaderWrapper;

/** Loads the player's native libraries ahead of the first playback. */
public final class NativeLibPreloader {
    private NativeLibPreloader() {
    }

    public static void preload() {
        FFmpegLibLoaderWrapper.L();
    }
}
