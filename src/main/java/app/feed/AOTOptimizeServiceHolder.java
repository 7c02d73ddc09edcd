package app.feed;

import com.ss.android.ugc.aweme.aot.AOTOptimizeService;

public final class AOTOptimizeServiceHolder {
    /**
     * One service instance, created eagerly when this holder class loads.
     */
    public static final AOTOptimizeService INSTANCE = new AOTOptimizeService();
    /** The same instance, under the name the startup launcher uses. */
    public static final AOTOptimizeService service = INSTANCE;
}
