package app.feed;

import java.util.Collections;
import java.util.List;

/**
 * The special-plus promotion's configuration, read once from the "lite_special_plus_conf" setting.
 * Times are in seconds. Without a configuration the window is empty, so nothing is shown.
 */
public final class SpecialPlusSettings {
    public static long startTime;
    public static long endTime;
    public static List<String> anchorIds = Collections.emptyList();
    public static boolean hasShown;
    public static boolean oldUserEnabled;

    static {
        Conf conf = LayeredConfigManager.getObject(true, "lite_special_plus_conf", Conf.class);
        if (conf != null) {
            startTime = conf.startTime;
            endTime = conf.endTime;
            if (conf.anchorIds != null) {
                anchorIds = conf.anchorIds;
            }
            hasShown = conf.hasShown;
            oldUserEnabled = conf.oldUserEnabled;
        }
        SpecialPlusState.initialized = true;
    }

    private SpecialPlusSettings() {
    }

    static final class Conf {
        long startTime;
        long endTime;
        List<String> anchorIds;
        boolean hasShown;
        boolean oldUserEnabled;
    }
}
