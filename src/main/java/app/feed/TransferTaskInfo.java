/*
 * Value object for a transfer task: task, peer and group ids, an int type and a string payload,
 * all in mutable fields.
 */
package app.feed;

public final class TransferTaskInfo {
    public String taskId;
    public String peerId;
    public String groupId;
    public int taskType;
    public String payload;

    public TransferTaskInfo() {
    }

    public TransferTaskInfo(String taskId, String peerId, String groupId, int taskType, String payload) {
        this.taskId = taskId;
        this.peerId = peerId;
        this.groupId = groupId;
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final String toString() {
        // Puts each string field in quotes and leaves the type unquoted; taskId t1 with type 2
        // gives mTaskId='t1' and mTaskType=2, and a null field prints as 'null'.
        return "TransferTaskInfo{mTaskId='" + this.taskId + '\'' + ", mPeerId='" + this.peerId + '\'' + ", mGroupId='" + this.groupId + '\'' + ", mTaskType=" + this.taskType + ", mPayload='" + this.payload + '\'' + '}';
    }
}
