/*
 * Reads the tools_record_postpone_task boolean from LayeredConfigManager, with false as the
 * default.
 */
package app.feed;

public final class RecordPostponeTask {
    public static boolean isRecordPostponeTask() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "tools_record_postpone_task",
            false);
    }
}
