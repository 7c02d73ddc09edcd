package app.feed;

import android.os.Looper;

/** Thread helpers of the video player. */
public final class DeviceInfo3 {
    private DeviceInfo3() {
    }

    /**
     * The looper of the calling thread, so results come back to the thread that built the
     * handler; a thread without a looper gets the main looper.
     */
    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** The class of the given name, by this class's loader; fails when it is not present. */
    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }
}
