package app.feed;

public final class RecordPostponeTask {
    /**
     * Off unless tools_record_postpone_task is configured true.
     */
    public static boolean isRecordPostponeTask() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "tools_record_postpone_task",
            false);
    }
}
