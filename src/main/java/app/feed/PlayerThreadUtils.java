package app.feed;

import android.os.Looper;

/** Thread helpers of the video player. */
public final class PlayerThreadUtils {
    private PlayerThreadUtils() {
    }

    /**
     * The looper of the calling thread, so results come back to the thread that built the
     * handler; a thread without a looper gets the main looper.
     */
    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** The music stream's current volume (AudioVolumeHelper), -1 when it cannot be read. */
    public static float getVolume(android.content.Context context) {
        return AudioVolumeHelper.getCurrentVolume(context);
    }

    /** The class of the given name, by this class's loader; fails when it is not present. */
    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    /**
     * The file key the data loader keeps for the given key in fileKeys (as DataLoaderHelper.LFF
     * reads it), or the key itself when none is mapped; null for an empty key.
     */
    public static String resolveKey(java.util.Map<String, String> fileKeys, String key) {
        if (android.text.TextUtils.isEmpty(key)) {
            return null;
        }
        String fileKey = fileKeys != null ? fileKeys.get(key) : null;
        return fileKey != null ? fileKey : key;
    }
}
