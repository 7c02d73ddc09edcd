/*
 * Reports progress of an outgoing batch. NearbyTransferManager sets taskGroup, and reportProgress
 * counts that group's task entries by type and sends a BatchProgressPayload to the listener.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NearbyTransferSender {
    public final String sessionId;

    public TransferProgressListener listener;

    public SendTaskGroup taskGroup;

    public NearbyTransferSender(String sessionId, TransferProgressListener listener) {
        this.sessionId = sessionId;
        this.listener = listener;
    }

    /**
     * Success means a task is a PicoStateA and failure means it is a FailedSendTask. Tasks of any
     * other type count as neither, so the status stays "progress" until every item has one of the
     * two types, unless isError forces "cancel".
     */
    public final void reportProgress(boolean isError) {
        SendTaskGroup taskGroup = this.taskGroup;
        if (taskGroup != null) {
            int totalItems = taskGroup.items.size();
            Iterable iterable = taskGroup.tasks.values();
            Collection successTasks = new ArrayList();
            for (Object task : iterable) {
                if (task instanceof PicoStateA) {
                    successTasks.add(task);
                }
            }

            // Counts come from task entries, while totalItems comes from the item list. For
            // example, 4 items with 3 PicoStateA tasks and 1 FailedSendTask give "complete", but 2
            // and 1 give "progress".
            int successCount = ((List) successTasks).size();
            iterable = taskGroup.tasks.values();
            Collection failureTasks = new ArrayList();
            for (Object task : iterable) {
                if (task instanceof FailedSendTask) {
                    failureTasks.add(task);
                }
            }
            int failureCount = ((List) failureTasks).size();

            String status;
            if (isError) {
                status = "cancel";
            } else {
                status = failureCount + successCount == totalItems ? "complete" : "progress";
            }

            iterable = taskGroup.itemInfos;
            Collection filtered = new ArrayList();
            for (Object item : iterable) {
                AwemeDisplayData info = (AwemeDisplayData) item;
                // Tasks are looked up by awemeId, so the video list contains the items whose task
                // is PicoStateA, in itemInfos order.
                Object task = taskGroup.tasks.get(info.awemeId);
                if (task instanceof PicoStateA) {
                    filtered.add(item);
                }
            }
            List videos = (List) filtered;
            BatchProgressPayload payload = new BatchProgressPayload(videos, failureCount, successCount, totalItems, status);
            // listener is dereferenced without a check and must be non-null when a group is set.
            this.listener.onProgress(payload);
        }
    }
}
