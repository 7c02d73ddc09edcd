/*
 * Static registry of pendant strategies. It passes bubble-state updates on to each strategy and
 * reports a touch-point click built from a bubble config.
 */
package app.feed;

import java.util.ArrayList;
import java.util.HashMap;

public final class PendantRegistry {
    public static PendantItemList currentPendantList;
    public static int lastShownType;
    public static boolean isInitialized;
    /**
     * Starts with LongBubbleStrategy and then ShortTipBubbleStrategy, and dispatchStateChanged and
     * StaticPendantClickTask reach them in that order.
     */
    public static ArrayList<PendantListener> registeredPendants = MutableListUtils.arrayListOf(new PendantListener[]{new LongBubbleStrategy(), new ShortTipBubbleStrategy()});

    public static void dispatchStateChanged(HashMap<Integer, BubbleInfo> hashMap) {
        for (PendantListener pendantTask : registeredPendants) {
            pendantTask.onStateUpdate(hashMap);
        }
    }

    public static void tryReportPendant(BubbleInfo pendantConfig, String str) {
        // Reports only when a config is present and CharSequenceSearchUtils accepts its touch point name.
        if (pendantConfig != null && CharSequenceSearchUtils.isNotEmpty(pendantConfig.touchPointName)) {
            int touchPointId = pendantConfig.touchPointId;
            String touchPointName = pendantConfig.touchPointName;
            Integer launchPlanId = pendantConfig.launchPlanId;
            // A null launchPlanId is reported as -1 and a null abVersions as an empty string. For
            // example, a config with a name but neither value reports planId -1 and empty AB
            // versions.
            int planId = launchPlanId != null ? launchPlanId.intValue() : -1;
            String abVersions = pendantConfig.abVersions;
            PendantEventReporter.reportTouchPointClick(touchPointId, touchPointName, planId, abVersions == null ? "" : abVersions, str, pendantConfig.subType);
        }
    }
}
