/*
 * Static checks that the manager runs before forwarding calls, treating null the same as an empty
 * string.
 */
package com.ss.mediakit.transfer;

public class AVMDLTransferUtils {

    public static boolean isStringNullOrEmpty(String str) {
        return (str == null) || str.isEmpty();
    }

    public static boolean isValid(AVMDLTransferConfig config) {
        if (config == null) {
            return false;
        }

        // A config needs only a non-empty local IP; mAuthedPath is not checked.
        return !isStringNullOrEmpty(config.mLocalIp);
    }

    public static boolean isValid(AVMDLTransferTaskInfo task) {
        if (task == null) {
            return false;
        }

        // Type must be 1, 2 or 3, so 0 or 4 fails.
        return !isStringNullOrEmpty(task.mTaskId)
                && !isStringNullOrEmpty(task.mPeerId)
                && (task.mTaskType > 0 && task.mTaskType <= 3);
    }
}
