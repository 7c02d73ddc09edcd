/*
 * Handles an incoming batch. It checks free disk space against a setting, then asks the peer for
 * each item's model data and its cover, avatar and music files through the shared TransferManager.
 * The model and cover request keys of each item are recorded in a ReceiveTaskGroup. reportProgress
 * reads that group's task states and per-item progress times, and turns them into a
 * BatchProgressPayload with success, failure and total counts, a status string, and the videos
 * that fully arrived. startReceive must run before reportProgress can report anything, because it
 * creates the group.
 */
package app.feed;

import android.os.StatFs;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class NearbyTransferReceiver {
    public final String sessionId;
    public TransferProgressListener listener;
    public final Function0<Unit> onComplete;
    public final Map<String, Pair<String, TransferTaskInfo>> pendingRequests;
    public final Map<String, Integer> retryCounts;

    /**
     * Set by startReceive and read by reportProgress. While it is null, reportProgress sends
     * nothing.
     */
    public ReceiveTaskGroup taskGroup;

    public NearbyTransferReceiver(String peerId, TransferProgressListener listener, Function0<Unit> onComplete) {
        this.sessionId = peerId;
        this.listener = listener;
        this.onComplete = onComplete;
        this.pendingRequests = new LinkedHashMap<>();
        this.retryCounts = new LinkedHashMap<>();
    }

    /**
     * If space is short, the peer gets a cancel message and no group or requests are created.
     * Otherwise each item's requests are submitted and an initial progress report follows.
     * URISyntaxException escapes from the space check, while failures inside the per-item loop are
     * caught.
     */
    public final void startReceive(AwemePayload payload) throws URISyntaxException {
        // Only the first item's cover URI (enterMethod) is used to pick the directory to measure.
        // If the list is empty or that URI is null, the space check is skipped.
        AwemeTransferData firstItem = CollectionReadUtils.firstOrNull(payload.items);
        if (firstItem != null) {
            String enterMethod = firstItem.enterMethod;
            if (enterMethod != null) {
                URI uri = new URI(enterMethod);
                // File(URI) throws IllegalArgumentException unless the URI is an absolute file:
                // URI, and that exception is not caught here.
                File file = new File(uri);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                    String path = parentFile.getPath();
                    StatFs stat = new StatFs(path);
                    long blockSize = stat.getBlockSizeLong();
                    long availableBlocks = stat.getAvailableBlocksLong();
                    long availableSpace = availableBlocks * blockSize;
                    // The setting is read in megabytes. For example, a value of 200 gives 200 *
                    // 1024 * 1024 = 209 715 200 bytes required, compared with available blocks
                    // times block size.
                    long requiredSpace = ((Number) AvailableSpaceSettingKey.setting.getValue()).intValue() * 1024 * 1024L;

                    // On shortage, a popup is queued on the main thread and a cancel payload
                    // marked as coming from the receiver is sent under the batch's group id.
                    if (availableSpace < requiredSpace) {
                        TaskExecutor.submit(ShowAlertCallable.INSTANCE, TaskExecutor.MAIN_THREAD, null);
                        String cancelTaskId = "cancel_" + System.currentTimeMillis();
                        TransferManager transferManager = SimKitServiceLocator.getService().getTransferManager();
                        String peerId = this.sessionId;
                        String groupId = payload.getGroupId();
                        String payloadJson = (new CancelPayload(payload.getGroupId(), CancelPayload.FROM_RECEIVER, CancelPayload.TYPE_CANCEL)).toJson();
                        transferManager.submit(new TransferTaskInfo(cancelTaskId, peerId, groupId, 1, payloadJson));
                        // Returning here leaves taskGroup as it was, so any older group is still
                        // the one reportProgress reads.
                        return;
                    }
                }
            }
        }

        // A new batch replaces any earlier group. Progress of the earlier batch can no longer be
        // reported.
        this.taskGroup = new ReceiveTaskGroup(payload.getGroupId(), payload.items);

        for (AwemeTransferData item : payload.items) {
            try {
                String mutablePeerId = this.sessionId;
                String mutableAwemeId = item.awemeId;
                // Request keys combine awemeId, the asset kind and the current millis, for example
                // "123_mdl_1700000000000". The same keys are later used to look up task states.
                String modelKey = mutableAwemeId + "_mdl_" + System.currentTimeMillis();
                TransferManager transferManager = SimKitServiceLocator.getService().getTransferManager();
                String groupId = payload.getGroupId();
                // fromPage is sent as the file key, matching the sender's mdlKey field.
                MdlPayload mdlPayload = new MdlPayload(item.awemeId, item.fromPage, "mdl");
                JSONObject json = new JSONObject();
                json.put("aweme_id", mdlPayload.getAwemeId());
                json.put("file_key", mdlPayload.getFileKey());
                String payloadJson = json.toString();
                transferManager.submit(new TransferTaskInfo(modelKey, mutablePeerId, groupId, 3, payloadJson));

                mutablePeerId = this.sessionId;
                mutableAwemeId = item.awemeId;
                String coverKey = mutableAwemeId + "_cover_" + System.currentTimeMillis();
                transferManager = SimKitServiceLocator.getService().getTransferManager();
                groupId = payload.getGroupId();
                String coverType = "cover";
                String coverUrl = item.enterMethod;
                payloadJson = (new FilePayload(item.awemeId, coverType, coverUrl, "file")).toJson();
                transferManager.submit(new TransferTaskInfo(coverKey, mutablePeerId, groupId, 2, payloadJson));

                // Only the model and cover keys are registered, both starting as PicoSessionTaskC.
                // Avatar and music requests below are not tracked, so they never affect the counts
                // or the status.
                ReceiveTaskGroup group = this.taskGroup;
                if (group != null) {
                    group.modelTasks.put(modelKey, new PicoSessionTaskC(item));
                    group.coverTasks.put(coverKey, new PicoSessionTaskC(item));
                    group.itemKeyPairs.put(item.awemeId, new Pair<>(modelKey, coverKey));
                }

                // The avatar (requestId) and music (extra) requests are sent only for non-empty
                // URIs. An empty music URI ends this item early through continue.
                String avatarUrl = item.requestId;
                if (avatarUrl != null && avatarUrl.length() != 0) {
                    mutablePeerId = this.sessionId;
                    mutableAwemeId = item.awemeId;
                    String avatarKey = mutableAwemeId + "_avatar_" + System.currentTimeMillis();
                    transferManager = SimKitServiceLocator.getService().getTransferManager();
                    groupId = payload.getGroupId();
                    coverType = "avatar";
                    payloadJson = (new FilePayload(item.awemeId, coverType, avatarUrl, "file")).toJson();
                    transferManager.submit(new TransferTaskInfo(avatarKey, mutablePeerId, groupId, 2, payloadJson));
                }

                String musicUrl = item.extra;
                if (musicUrl == null || musicUrl.length() == 0) {
                    continue;
                }

                mutablePeerId = this.sessionId;
                mutableAwemeId = item.awemeId;
                String musicKey = mutableAwemeId + "_music_" + System.currentTimeMillis();
                transferManager = SimKitServiceLocator.getService().getTransferManager();
                groupId = payload.getGroupId();
                coverType = "music";
                payloadJson = (new FilePayload(item.awemeId, coverType, musicUrl, "file")).toJson();
                transferManager.submit(new TransferTaskInfo(musicKey, mutablePeerId, groupId, 2, payloadJson));
            } catch (Throwable t) {
                new ErrorWrapper(t);
            }
        }

        // The first report comes right after all requests are submitted, so it usually shows no
        // successes yet.
        reportProgress(false);
    }

    /**
     * Builds the report from the current group. isError forces the status "cancel" but still
     * reports the real counts. Nothing happens when there is no group.
     */
    public final void reportProgress(boolean isError) {
        ReceiveTaskGroup group = this.taskGroup;
        if (group != null) {
            int totalItems = group.items.size();

            // Count successful transfers
            Map<String, Pair<String, String>> taskPairs = group.itemKeyPairs;
            Map<String, Pair<String, String>> successfulItems = new LinkedHashMap<>();
            for (Map.Entry entry : taskPairs.entrySet()) {
                String awemeId = (String) entry.getKey();
                Pair taskPair = (Pair) entry.getValue();

                ReceiveTask modelTask = group.modelTasks.get(taskPair.getFirst());
                ReceiveTask coverTask = group.coverTasks.get(taskPair.getSecond());

                // An item succeeds only when both its model task and its cover task are
                // PicoSessionTaskA and its AwemeTransferData has a non-null enterFrom.
                if (modelTask instanceof PicoSessionTaskA && coverTask instanceof PicoSessionTaskA) {
                    AwemeTransferData item = ReceiveTaskGroup.getItem(group, awemeId);
                    if (item != null && item.enterFrom != null) {
                        successfulItems.put(awemeId, taskPair);
                    }
                }
            }
            int successfulCount = successfulItems.size();

            // Count failed transfers (either fail state or timeout)
            Map<String, Pair<String, String>> failedItems = new LinkedHashMap<>();
            taskPairs = group.itemKeyPairs;
            for (Map.Entry entry : taskPairs.entrySet()) {
                String awemeId = (String) entry.getKey();
                Pair taskPair = (Pair) entry.getValue();
                AwemeTransferData item = ReceiveTaskGroup.getItem(group, awemeId);
                String enterFrom = item != null ? item.enterFrom : null;

                // An item fails when either of its tasks is a FailedReceiveTask. An item still
                // missing enterFrom also fails once 5 000 ms pass without a recorded progress
                // time.
                boolean isModelFailed = group.modelTasks.get(taskPair.getFirst()) instanceof FailedReceiveTask;
                boolean isCoverFailed = group.coverTasks.get(taskPair.getSecond()) instanceof FailedReceiveTask;

                if (isModelFailed || isCoverFailed) {
                    failedItems.put(awemeId, taskPair);
                } else if (enterFrom == null) {
                    long now = System.currentTimeMillis();
                    Map<String, Long> progressTimes = group.lastProgressTimes;
                    Long lastProgressTime = progressTimes.get(awemeId);
                    // With no recorded progress time, "now" is used, so the gap is about zero and
                    // the item cannot time out. For example, last progress at 10 000 and now at 15
                    // 500 gives 5 500 > 5 000, which counts as failed.
                    long lastProgress = lastProgressTime != null ? lastProgressTime : System.currentTimeMillis();
                    if (now - lastProgress > 5_000L) {
                        failedItems.put(awemeId, taskPair);
                    }
                }
            }
            // The status is "cancel" when isError is true. Otherwise it is "complete" when
            // failures plus successes equal the number of items. For example, with 3 items, 2
            // successes and 1 failure gives "complete", while 2 successes alone give "progress".
            int failedCount = failedItems.size();

            // Determine status
            String status = isError ? "cancel"
                : failedCount + successfulCount == totalItems ? "complete"
                : "progress";

            // Create status payload
            List<AwemeDisplayData> items = group.itemInfos;
            Collection filtered = new ArrayList();

            // The video list repeats the success test over itemInfos, so it holds the same items
            // as successfulItems, in the original batch order.
            for (Object item : items) {
                AwemeDisplayData info = (AwemeDisplayData) item;
                Pair taskPair = group.itemKeyPairs.get(info.awemeId);

                if (taskPair != null) {
                    ReceiveTask modelTask = group.modelTasks.get(taskPair.getFirst());
                    ReceiveTask coverTask = group.coverTasks.get(taskPair.getSecond());

                    if (modelTask instanceof PicoSessionTaskA && coverTask instanceof PicoSessionTaskA) {
                        AwemeTransferData displayItem = ReceiveTaskGroup.getItem(group, info.awemeId);
                        if (displayItem != null && displayItem.enterFrom != null) {
                            filtered.add(item);
                        }
                    }
                }
            }

            BatchProgressPayload payload = new BatchProgressPayload((List) filtered, failedCount, successfulCount, totalItems, status);
            // listener is used without a null check, so it must be set whenever a group exists.
            this.listener.onProgress(payload);
        }
    }
}
