// Stand-in for the outside media data loader's peer-to-peer transfer engine (native). No engine
// is loaded here and no peer is reachable: setting up transfer, opening sessions and starting
// tasks fail (-1), states are unknown (-1), and stopping or closing has nothing to do.
package com.ss.mediakit.medialoader;

import com.ss.mediakit.transfer.AVMDLTransferListener;

public class AVMDLTransferHelper {
    protected volatile AVMDLTransferListener transferListener;

    public int initTransfer(String localIp, String authedPath, AVMDLTransferListener listener) {
        transferListener = listener;
        return -1;
    }

    public int initTransfer(String localIp, String authedPath, String extra) {
        return -1;
    }

    public void setTransferListener(AVMDLTransferListener listener) {
        transferListener = listener;
    }

    public int openTransferSession(String peerId) {
        return -1;
    }

    public void closeTransferSession(String peerId) {
    }

    public void closeAllTransferSessions() {
    }

    public int getTransferSessionState(String peerId) {
        return -1;
    }

    public int startTransferTask(String peerId, String groupId, String taskId, int taskType, String payload) {
        return -1;
    }

    public int getTransferTaskState(String peerId, String taskId) {
        return -1;
    }

    public void stopTransferTask(String peerId, String taskId) {
    }

    public void stopTransferTasksByGroupId(String groupId) {
    }

    public void stopTransferTasksByPeerId(String peerId) {
    }

    public void stopAllTransferTasks() {
    }

    public void destroyTransfer() {
        transferListener = null;
    }
}
