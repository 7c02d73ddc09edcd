package app.feed;

import java.util.Arrays;
import java.util.List;

/**
 * Which entrance types (by EntranceType.code) are stable, kept on the device by EntranceStore
 * (in-app push, pendant, me-tab icon), and which are unstable, served by the live zero-rating
 * manager behind ManagerProxy (bottom toast, share panel, long-press panel).
 */
public final class EntranceTypeCompanion {
    private static final List<Integer> STABLE = Arrays.asList(
            EntranceType.ENTRANCE_TYPE_IN_APP_PUSH.code,
            EntranceType.ENTRANCE_TYPE_PENDANT.code,
            EntranceType.ENTRANCE_TYPE_ME_TAB_ICON.code);
    private static final List<Integer> UNSTABLE = Arrays.asList(
            EntranceType.ENTRANCE_TYPE_BOTTOM_TOAST.code,
            EntranceType.ENTRANCE_TYPE_SHARE_PANEL.code,
            EntranceType.ENTRANCE_TYPE_LONG_PRESS_PANEL.code);

    public static List<Integer> getStableEntranceTypes() {
        return STABLE;
    }

    public static List<Integer> getUnstableEntranceTypes() {
        return UNSTABLE;
    }

    private EntranceTypeCompanion() {
    }
}
