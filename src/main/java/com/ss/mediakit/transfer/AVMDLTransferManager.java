/*
 * Holds one shared manager that passes session and task calls to an AVMDLTransferHelper once init
 * has succeeded. Each call first rejects null or empty ids, then checks isInit, and otherwise
 * returns 0 or -1 or does nothing. So init must succeed before any other call has an effect, and
 * destroy clears the flag so that init can run again.
 */
package com.ss.mediakit.transfer;

import com.ss.mediakit.medialoader.AVMDLTransferHelper;

import java.util.Locale;

public class AVMDLTransferManager {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile AVMDLTransferManager mInstance;

    public AVMDLTransferHelper mTransferHelper;
    public boolean mInit;

    public static AVMDLTransferManager getInstance() {
        if (mInstance == null) {
            synchronized (AVMDLTransferManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building an instance.
                if (mInstance == null) {
                    mInstance = new AVMDLTransferManager();
                }
            }
        }

        return mInstance;
    }

    public void closeAllSessions() {
        if (!isInit()) {

            return;
        }

        mTransferHelper.closeAllTransferSessions();
    }

    public void closeSession(String peerId) {
        if (AVMDLTransferUtils.isStringNullOrEmpty(peerId)) {
            return;
        }

        if (!isInit()) {

            return;
        }

        mTransferHelper.closeTransferSession(peerId);
    }

    public void destroy() {
        if (mTransferHelper != null) {
            mTransferHelper.destroyTransfer();
        }

        // Cleared even when there is no helper, so every later call returns early until init
        // succeeds again.
        mInit = false;
    }

    /**
     * Returns 0 both for an empty peerId and before init, so callers cannot tell those cases apart
     * from a real state 0.
     */
    public int getSessionState(String peerId) {
        if (AVMDLTransferUtils.isStringNullOrEmpty(peerId)) {
            return 0;
        }

        if (!isInit()) {

            return 0;
        }

        return mTransferHelper.getTransferSessionState(peerId);
    }

    public int getTaskState(String peerId, String taskId) {
        if (AVMDLTransferUtils.isStringNullOrEmpty(peerId) ||
                AVMDLTransferUtils.isStringNullOrEmpty(taskId)) {
            return 0;
        }

        if (!isInit()) {

            return 0;
        }

        return mTransferHelper.getTransferTaskState(peerId, taskId);
    }

    /**
     * Checks run in order: no helper reports 1000, a config failing isValid reports 1003, and an
     * earlier success returns silently. A failing helper call reports 1002, while success reports
     * nothing here; the listener itself goes on to the helper.
     */
    public void init(AVMDLTransferConfig config, AVMDLTransferListener listener) {
        if (mTransferHelper == null) {
            if (listener != null) {
                listener.onTransferInit(1000, null);
            }
            return;
        }

        if (!AVMDLTransferUtils.isValid(config)) {
            if (listener != null) {
                listener.onTransferInit(1003, null);
            }
            return;
        }

        if (mInit) {
            return;
        }

        int ret = mTransferHelper.initTransfer(config.mLocalIp, config.mAuthedPath, listener);
        // Any non-negative result counts as success, e.g. 0 sets mInit true and -1 leaves it
        // false.
        mInit = ret >= 0;
        if (ret < 0 && listener != null) {
            listener.onTransferInit(1002, null);
        }
    }

    public final boolean isInit() {
        // Both parts are needed, since mInit alone stays true if the helper is later set to null.
        return (mTransferHelper != null) && mInit;
    }

    public int openSession(String peerId) {
        if (AVMDLTransferUtils.isStringNullOrEmpty(peerId)) {
            return -1;
        }

        if (!isInit()) {
            String.format(Locale.US, "[transfer] openSession fail, not init, peerId: %s", peerId);

            return -1;
        }

        return mTransferHelper.openTransferSession(peerId);
    }

    public void setListener(AVMDLTransferListener listener) {
        if (mTransferHelper != null) {
            mTransferHelper.setTransferListener(listener);
        }
    }

    public int startTask(AVMDLTransferTaskInfo task) {
        // A task failing isValid (missing ids or a type outside 1..3) gets -1, the same value as
        // calling before init.
        if (!AVMDLTransferUtils.isValid(task)) {
            return -1;
        }

        if (!isInit()) {

            return -1;
        }

        return mTransferHelper.startTransferTask(
                task.mPeerId,
                task.mGroupId,
                task.mTaskId,
                task.mTaskType,
                task.mPayload);
    }

    public void stopAllTasks() {
        if (!isInit()) {

            return;
        }

        mTransferHelper.stopAllTransferTasks();
    }

    public void stopTask(String peerId, String taskId) {
        if (AVMDLTransferUtils.isStringNullOrEmpty(peerId) ||
                AVMDLTransferUtils.isStringNullOrEmpty(taskId)) {
            return;
        }

        if (!isInit()) {

            return;
        }

        mTransferHelper.stopTransferTask(peerId, taskId);
    }

    public void stopTasksByGroupId(String groupId) {
        if (!isInit()) {

            return;
        }

        // Unlike the other ids, groupId is not checked for null or empty and goes to the helper as
        // given.
        mTransferHelper.stopTransferTasksByGroupId(groupId);
    }

    public void stopTasksByPeerId(String peerId) {
        if (AVMDLTransferUtils.isStringNullOrEmpty(peerId)) {
            return;
        }

        if (!isInit()) {

            return;
        }

        mTransferHelper.stopTransferTasksByPeerId(peerId);
    }
}
