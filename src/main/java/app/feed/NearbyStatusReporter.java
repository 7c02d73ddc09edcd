/*
 * Implements the nearby bridge on top of the offline mode service and the static transfer manager
 * held in listener. Local videos come from the offline filters. transferVideos looks up each
 * user's offline video and passes the batch to the manager's sendGroup. abortTransferVideos
 * submits a cancel task for the sender's current group and then clears it. Both connection queries
 * answer with an empty string.
 */
package app.feed;

import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NearbyStatusReporter implements NearbyBridge {
    public static final NearbyStatusReporter instance;
    public static boolean isReporting;
    /** Set once the home activity has registered the nearby status listener in this process. */
    public static boolean initialized;
    /**
     * Shared transfer manager read by the transfer, abort and status methods; when it is null,
     * those methods skip their work but still call their callback.
     */
    public static NearbyTransferManager listener;

    static {
        instance = new NearbyStatusReporter();
    }

    /**
     * The payload keeps the insertion order uid, status, transfer_id, and null arguments are
     * stored as given.
     */
    public static void reportTransferStatus(String userId, String status, String transferId) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("uid", userId);
        payload.put("status", status);
        payload.put("transfer_id", transferId);
        EventBus.post(EventFactory.newEvent("nearby_connection_status", payload));
    }

    @Override
    public void getLocalAweme(Function1<? super Throwable, Unit> onError, Function1<? super List<AwemeDisplayData>, Unit> onSuccess) {
        Object result;
        // Any throwable, including one raised by onSuccess itself, is wrapped instead of
        // propagated, and the wrapped result decides whether onError runs.
        try {
            onSuccess.invoke(OfflineModeServiceImpl.getInstance().getOfflineFilters());
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = new ErrorWrapper(th);
        }
        Throwable error = ResultErrorUtils.exceptionOrNull(result);
        if (error != null) {
            onError.invoke(error);
        }
    }

    @Override
    public void transferVideos(List<String> userIds, Function0<Unit> onComplete) {
        // The list size, or the helper's default of 10, only presizes the buffer; each id adds one
        // lookup result in input order.
        int capacity = CollectionSizeHintUtils.sizeOrDefault(userIds, 10);
        Collection<Object> offlineAwemes = new ArrayList<>(capacity);
        for (String userId : userIds) {
            offlineAwemes.add(OfflineModeServiceImpl.getInstance().getOfflineAweme(userId));
        }
        List awemes = CollectionReadUtils.toList((Iterable) offlineAwemes);
        // The static field is read once into a local, so a concurrent reset between the null check
        // and the call cannot cause a null dereference.
        NearbyTransferManager currentListener = listener;
        if (currentListener != null) {
            currentListener.sendGroup(awemes);
        }
        onComplete.invoke();
    }

    @Override
    public void abortTransferVideos(Function0<Unit> onComplete) {
        NearbyTransferManager currentListener = listener;
        if (currentListener != null) {
            NearbyTransferSender sender = currentListener.sender;
            if (sender != null) {
                SendTaskGroup group = sender.taskGroup;
                if (group != null) {
                    // The task id comes from wall-clock millis. The task carries the sender's
                    // session id, the group id and the JSON cancel payload.
                    String taskId = "cancel_" + System.currentTimeMillis();
                    TransferManager queue = SimKitServiceLocator.getService().getTransferManager();
                    String groupJson = new CancelPayload(group.groupId, CancelPayload.FROM_SENDER, CancelPayload.TYPE_CANCEL).toJson();
                    queue.submit(new TransferTaskInfo(taskId, sender.sessionId, group.groupId, 1, groupJson));
                    sender.reportProgress(true);
                }
                // The group is cleared even when it was already null, so a later abort finds
                // nothing to cancel and only calls onComplete.
                sender.taskGroup = null;
            }
        }
        onComplete.invoke();
    }

    @Override
    public void getNearbyTransferStatus(Function1<? super Map<String, Object>, Unit> callback) {
        NearbyTransferManager currentListener = listener;
        TransferStatus status = currentListener != null ? new TransferStatus(currentListener.receiveStatus, currentListener.sendStatus) : null;
        Map<String, Object> result = new LinkedHashMap<>();
        // Each side serializes to JSON, or to an empty string when listener or that side's status
        // is null, so both keys are always present.
        Object receiveJson = status != null && status.receiveStatus != null ? status.receiveStatus.toJson() : "";
        result.put("receive", receiveJson);
        result.put("send", status != null && status.sendStatus != null ? status.sendStatus.toJson() : "");
        callback.invoke(result);
    }

    @Override
    public void getNearbyConnectionStatus(Function1<? super String, Unit> onResult) {
        onResult.invoke("");
    }

    @Override
    public void nearbyConnect(Function1<? super String, Unit> onResult) {
        onResult.invoke("");
    }
}
