package app.feed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the bitrate strategy engine's key-value storage: StrategyEventHandler keeps
 * video ids in keys and their values in store. The database behind it is not part of this build,
 * so ensureDb reports that none could be opened, save persists nothing, and no helper is attached.
 */
public final class BitrateStrategyStorage {
    public final WeakReference<BitrateHelper> helperRef = new WeakReference<>(null);
    public final Map<String, String> store = new HashMap<>();
    public final List<String> keys = new ArrayList<>();

    /** There is no database to open, so this always reports failure. */
    public static boolean ensureDb(BitrateStrategyStorage storage) {
        return false;
    }

    /** There is no database to write to; the entries stay in memory only. */
    public static void save(BitrateStrategyStorage storage) {
    }
}
