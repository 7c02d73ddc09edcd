// Stand-in for the outside media data loader: one transfer task to a peer.
package com.ss.mediakit.transfer;

public class AVMDLTransferTaskInfo {
    public String mPeerId;
    public String mGroupId;
    public String mTaskId;
    public int mTaskType;
    public String mPayload;
}
