package app.feed;

/**
 * Plain stand-in for the effect engine's downloader: the engine that fetches an effect's resource
 * package is not part of this build, so every download reports failure to its callback at once and
 * callers go on without the effect.
 */
public final class EffectDownloader {

    /** Told once how a download ended. */
    public interface Callback {
        void onSuccess();

        void onFail(Exception error);
    }

    public static void download(String effectId, int mode, Callback callback) {
        callback.onFail(new IllegalStateException("effect engine not available: " + effectId));
    }
}
