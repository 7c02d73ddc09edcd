/*
 * Tracks one avatar flow at a time in static fields and uploads it as a "lite_avatar_flow" report.
 * begin opens a flow. setStage and finishWithSource only act while a flow is open.
 * finishWithSource records the source page, then reports and clears the flow. Callers can assign
 * the other public fields directly between begin and the report. All of the state is static and
 * shared by every caller.
 */
package app.feed;

public final class AvatarFlowTracker {
    public static String extraInfo = "";
    public static String fromIds = "";
    public static int pageIndex = -1;
    public static int pageSize = -1;
    public static String fromPage = "";
    public static int position = -1;
    public static int flowType;
    public static int fromType = -1;
    public static int stage;
    public static int count = -1;
    // 0 while no flow is being tracked
    public static int isStarted;

    /**
     * An open flow is reported and cleared before the new one starts, so a second begin never
     * drops the first flow's report.
     */
    public static void begin(int i) {
        if (isStarted != 0) {
            report();
            reset();
        }
        isStarted = 1;
        flowType = i;
        stage = 0;
    }

    public static void setStage(int i) {
        if (isStarted == 0) {
            return;
        }
        stage = i;
    }

    public static void finishWithSource(String str) {
        if (isStarted == 0) {
            return;
        }
        fromPage = str;
        report();
        reset();
    }

    public static void report() {
        if (isStarted == 0) {
            return;
        }
        // The values go into the task's constructor here, so the reset that follows in begin and
        // finishWithSource cannot change what gets uploaded.
        int i = flowType;
        int i2 = fromType;
        int i3 = stage;
        String str = fromPage;
        int i4 = count;
        int i5 = position;
        String str2 = fromIds;
        int i6 = pageSize;
        int i7 = pageIndex;
        String str3 = extraInfo;
        TaskExecutor.execute(new UploadReport("lite_avatar_flow", i, i2, i3, str, i4, i5, str2, i6, i7, str3), AppLogEventTracker.getExecutor(), null);
    }

    public static void reset() {
        // -1 for ints and "" for strings mark a field as unset.
        isStarted = 0;
        flowType = 0;
        fromType = -1;
        stage = 0;
        fromPage = "";
        count = -1;
        position = -1;
        fromIds = "";
        pageSize = -1;
        pageIndex = -1;
        extraInfo = "";
    }
}
