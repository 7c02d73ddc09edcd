/*
 * Submits, starts, transfers, cancels and removes tasks; submit and cancel return int codes.
 */
package app.feed;

public interface TransferManager {
    int submit(TransferTaskInfo taskInfo);
    void transfer(TaskKeyHolder taskKey, MdlTransferCallback callback);
    void start();
    int cancel(String taskId);
    void remove(String taskId);
}
