/*
 * Keeps InstallTaskLog records in an in-memory map keyed by task name and stores them as JSON
 * strings in a lazily opened Keva store. Tasks are created by getOrCreateTask, updated by
 * updateStage and updateTaskResult, written by saveTask and handed to an executor task by
 * persistTask. At start, loadPersistedTasks turns each stored string back into a log, marks it as
 * from the store, passes it to persistTask and then clears the store. Several entry points return
 * early while FeatureEnabledFlag is off.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import com.bytedance.keva.Keva;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 安装任务日志本地化管理类
 */
public final class InstallTaskStore {
    public static final InstallTaskStore INSTANCE = new InstallTaskStore();
    /**
     * Insertion-ordered map from task key to its log. An entry stays until removeTask is called
     * with removeFromMap set to true.
     */
    public static final Map<String, InstallTaskLog> taskMap = new LinkedHashMap<>();
    public static final LazyFactoryValue kevaRepo = LazyFactory.lazy(StatelessLazyInitializer.get$arr$(138));

    public static Keva getKevaRepo() {
        return (Keva) kevaRepo.getValue();
    }

    public static InstallTaskLog getTask(String key) {
        return taskMap.get(key);
    }

    public static InstallTaskLog getOrCreateTask(String key, String taskName) {
        InstallTaskLog task = getTask(key);
        // A later call with the same key returns the existing log and ignores the new taskName.
        if (task == null) {
            task = new InstallTaskLog(key, taskName);
            taskMap.put(key, task);
        }
        return task;
    }

    public static void loadPersistedTasks() {
        // While the flag is off, stored entries are neither read nor cleared.
        if (!FeatureEnabledFlag.isEnabled()) return;
        // 读取上次缓存的安装日志数据
        Map<String, ?> allTasks = getKevaRepo().getAll();
        for (Map.Entry<String, ?> entry : allTasks.entrySet()) {
            try {
                Object value = entry.getValue();
                // A null value is turned into an exception, so the catch below skips that entry
                // just like unreadable JSON.
                if (value == null) {
                    throw new NullPointerException("");
                }
                // The value is cast to String, so a non-string entry also throws and is skipped.
                InstallTaskLog task = AppGsonConverter.fromJson((String) value, InstallTaskLog.class);
                task.isFromStore = true;
                // Loaded logs go to persistTask but are not put back into taskMap.
                persistTask(task);
            } catch (Exception ignore) {
            }
        }
        // 清空缓存
        getKevaRepo().clear();
    }

    /** Restores the logs kept from the last run. */
    public static void initialize() {
        loadPersistedTasks();
    }

    public static void persistTask(InstallTaskLog task) {
        // Runs the work on the app-log executor rather than on the caller's thread.
        TaskExecutor.call(new ACallableS4S0100000_1(task, 14), AppLogEventTracker.getExecutor(), null);
    }

    public static void updateStage(InstallTaskLog task, InstallStage stage, boolean persistImmediately) {
        if (!FeatureEnabledFlag.isEnabled()) return;
        // The stage is set in memory only. With persistImmediately false, the store keeps the
        // older JSON until a later saveTask call.
        task.stage = stage;
        if (persistImmediately) {
            saveTask(task.name);
        }
    }

    public static void markCurrentTaskFailed(EditSession session) {
        // Records the failure with reason current_task_contain_task, then persists the log without
        // dropping it from the map.
        updateTaskResult(session.getName(), InstallErrorCode.FAIL, InstallSkipReason.CURRENT_TASK_CONTAIN_TASK, InstallResultStatus.FAIL);
        removeTaskIfEnabled(session.getName(), false);
    }

    public static void updateTaskResult(String key, InstallErrorCode errorCode, InstallSkipReason skipReason, InstallResultStatus resultStatus) {
        InstallTaskLog task = getTask(key);
        // Unknown keys are ignored, so getOrCreateTask must already have run for this key.
        if (task == null) return;
        // 失败原因
        task.errorCode = errorCode;
        task.resultStatus = resultStatus;
        // Copies the enum's int so the serialized log carries the numeric code. For example, FAIL
        // gives -1000.
        task.errorCodeValue = errorCode.code;
        task.errorReason = skipReason.reason;
    }

    public static void removeTask(String key, boolean removeFromMap) {
        InstallTaskLog task = getTask(key);
        if (task == null) return;
        // The log is persisted before removal, so it is handed off even when it is dropped from
        // the map.
        persistTask(task);
        if (removeFromMap) {
            taskMap.remove(key);
            // The stored JSON is erased too, so loadPersistedTasks will not bring the log back.
            getKevaRepo().erase(key);
        }
    }

    public static void saveTask(String key) {
        InstallTaskLog task = getTask(key);
        if (task == null) return;
        // Serializes the whole log with the app Gson converter and overwrites any earlier string
        // stored under the same key.
        String json = AppGsonConverter.getConverter().toJson(task);
        getKevaRepo().storeString(key, json);
    }

    public static void removeTaskIfEnabled(String key, boolean removeFromMap) {
        if(!FeatureEnabledFlag.isEnabled()) return;
        removeTask(key, removeFromMap);
    }

    /**
     * eraseTask and discardTask both remove the log from the map and the store.
     * removeTaskIfEnabled lets the caller choose.
     */
    public static void eraseTask(String key) {
        if(!FeatureEnabledFlag.isEnabled()) return;
        removeTask(key, true);
    }

    public static void discardTask(String key) {
        if(!FeatureEnabledFlag.isEnabled()) return;
        removeTask(key, true);
    }
}
