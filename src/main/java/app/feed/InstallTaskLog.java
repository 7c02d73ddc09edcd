/*
 * Holds one install task's log record as public mutable fields with defaults. toString, equals and
 * hashCode all go through one 27-element field array, so two logs are equal when every listed
 * field matches.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

/**
 * 单次安装模块的行为日志跟踪类
 */
public final class InstallTaskLog {
    /**
     * This is the key under which InstallTaskStore keeps the log, both in its map and in the Keva
     * store.
     */
    public String name;
    public String taskName;
    public InstallErrorCode errorCode = InstallErrorCode.SUCCESS;
    public InstallStage stage = InstallStage.DEFAULT;
    public String moduleName = "";
    public String errorMessage = "";
    public List<String> moduleNames = null;
    public boolean isDirect = false;
    /**
     * Stays -1 until a retry count is recorded.
     */
    public int retryCount = -1;
    public boolean isCancelled = false;
    public int attemptCount = 0;
    public long startTimeMillis = 0L;
    public long endTimeMillis = 0L;
    public long costMillis = 0L;
    public long downloadedBytes = 0L;
    public long totalBytes = 0L;
    public long pendingTime = 0L;
    public long downloadTime = 0L;
    /** Last split-install session status code seen (see SplitInstallModuleInstaller's status list). */
    public int state = 0;
    /**
     * This defaults to FAIL's code of -1000, while errorCode defaults to SUCCESS. updateTaskResult
     * sets both together.
     */
    public int errorCodeValue = -1000;
    public String errorReason = "";
    public InstallResultStatus resultStatus = InstallResultStatus.UNKNOWN;

    public int installCount = 0;
    public boolean needConfirm = false;
    /**
     * Set to true for logs rebuilt by InstallTaskStore.loadPersistedTasks.
     */
    public boolean isFromStore = false;
    public boolean isNetworkFail = false;
    public String extraMessage = null;

    public InstallTaskLog(String key, String taskName) {
        this.name = key;
        this.taskName = taskName;
    }

    @Override
    public final String toString() {
        // There are 27 placeholders, one per toFieldArray element. Adding a field requires
        // updating both.
        return FormatUtils.format2("DFLogBean:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", this.toFieldArray());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstallTaskLog)) {
            return false;
        }
        // Delegates to FormatUtils.arrayEquals on both field arrays. A field left out of
        // toFieldArray is therefore ignored by equals.
        return FormatUtils.arrayEquals(((InstallTaskLog) other).toFieldArray(), this.toFieldArray());
    }

    @Override
    public final int hashCode() {
        // Objects.hash runs over the same array, which keeps hashCode consistent with equals.
        return Objects.hash(this.toFieldArray());
    }

    private Object[] toFieldArray() {
        // The order here sets the order of values in the toString output. moduleNames may be null.
        return new Object[]{name,
                taskName,
                errorCode,
                stage,
                moduleName,
                errorMessage,
                moduleNames,
                isDirect,
                retryCount,
                isCancelled,
                attemptCount,
                startTimeMillis,
                endTimeMillis,
                costMillis,
                downloadedBytes,
                totalBytes,
                pendingTime,
                downloadTime,
                state,
                errorCodeValue,
                errorReason,
                resultStatus,
                installCount,
                needConfirm,
                isFromStore,
                isNetworkFail,
                extraMessage};
    }
}
