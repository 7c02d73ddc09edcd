package app.feed;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.bytedance.keva.Keva;

/**
 * State of the cold-boot drawable preload: the ids seen during cold boots and their counts (kept in
 * the "cold_boot_ids" repo between runs), the drawables preloaded for them, and the flags read by the
 * load and save tasks.
 */
public final class DebugState {
    /** Whether the preload runs at all; off unless something turns it on. */
    public static boolean enabled;
    /** 1 when the process started in the foreground, 0 otherwise, -1 before the load task ran. */
    public static int foregroundState = -1;
    /** Saves happen only in mode 1. */
    public static int saveMode = 1;
    /** Set while a launch is in progress (between the launch listener's enable and disable). */
    public static boolean debugEnabled;
    public static final ColdBootIdStore<Integer> coldBootIdStore = new ColdBootIdStore<>();
    /** The same store, under the name the save task reads. */
    public static final ColdBootIdStore<Integer> idStore = coldBootIdStore;
    public static final SparseArray<Drawable.ConstantState> drawableCache = new SparseArray<>();
    public static Object coldBootProbeResult;
    private static Keva keva;

    private DebugState() {
    }

    public static synchronized Keva getKeva() {
        if (keva == null) {
            keva = Keva.getRepo("cold_boot_ids", 0);
        }
        return keva;
    }

    public static Keva prefs() {
        return getKeva();
    }
}
