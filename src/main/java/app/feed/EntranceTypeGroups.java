package app.feed;

import java.util.Arrays;
import java.util.List;

/**
 * Splits the entrance type codes in two. Stable entrances (the Me-tab icon and the share and
 * long-press panel entries) stay until the server replaces them and are kept in storage; unstable
 * ones (in-app push, pendant, bottom toast) are shown once and never cached.
 */
public final class EntranceTypeGroups {
    private static final List<Integer> STABLE = Arrays.asList(
            EntranceType.ENTRANCE_TYPE_ME_TAB_ICON.code,
            EntranceType.ENTRANCE_TYPE_SHARE_PANEL.code,
            EntranceType.ENTRANCE_TYPE_LONG_PRESS_PANEL.code);
    private static final List<Integer> UNSTABLE = Arrays.asList(
            EntranceType.ENTRANCE_TYPE_IN_APP_PUSH.code,
            EntranceType.ENTRANCE_TYPE_PENDANT.code,
            EntranceType.ENTRANCE_TYPE_BOTTOM_TOAST.code);

    private EntranceTypeGroups() {
    }

    public static List<Integer> stableEntranceTypes() {
        return STABLE;
    }

    public static List<Integer> unstableEntranceTypes() {
        return UNSTABLE;
    }
}
