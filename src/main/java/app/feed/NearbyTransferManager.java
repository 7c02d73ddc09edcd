/*
 * Sets up and drives one nearby transfer session with a single peer. The constructor looks up the
 * peer's Transmission and starts it if it is not already running. Outgoing batches go through the
 * sender, and incoming batches through the receiver. sendGroup holds a batch in pendingGroup until
 * ready is true, then submits one JSON message through the shared TransferManager and hands a
 * SendTaskGroup to the sender for progress reports. updateTransferTimestamps forwards the latest
 * send and receive BatchProgressPayload to statusListener, and stores success timestamps when
 * either side has videos.
 */
package app.feed;

import Y.ARunnableS0S0100100_1;
import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NearbyTransferManager {
    public final String selfUid;
    public final String peerUid;

    public NearbyTransferSender sender;

    public NearbyTransferReceiver receiver;

    public final Transmission connection;

    public BatchProgressPayload sendStatus;
    public BatchProgressPayload receiveStatus;

    public boolean ready;

    public List<AwemeTransferData> pendingGroup;

    public TransferStatusListener statusListener;

    /**
     * If no Transmission exists for peerUid, or it is already running, nothing is started,
     * registered or scheduled. Otherwise a PicoConnectListener is added with a main-looper Handler
     * and the start time, the transmission is started, a setup-start event is logged, and a
     * runnable holding this manager and startTime is posted to that handler 15 000 ms later.
     */
    public NearbyTransferManager(String selfUid, String peerUid) {
        this.selfUid = selfUid;
        this.peerUid = peerUid;
        this.connection = NearbyP2pManager.getInstance().getTransmission(peerUid);
        Transmission connection = this.connection;
        if (connection != null) {
            boolean running = connection.running;
            if (!running) {
                long startTime = System.currentTimeMillis();
                Handler handler = new Handler(Looper.getMainLooper());
                PicoConnectListener listener = new PicoConnectListener(this, handler, startTime);

                connection.listeners.add(listener);
                connection.onStart();

                NearbyPerfLogger.logExtras("nearby_network_setup_start", EmptyMap.EMPTY);
                handler.postDelayed(new ARunnableS0S0100100_1(this, startTime, 1), 15_000L);
            }
        }
    }

    /**
     * The exit message is submitted only when a sender exists, under task id "exit_<millis>" and
     * group id "exit". The payload is just {"type": ExitPayload's type}. Any exception, including
     * a checked JSONException from put, is rethrown unchecked.
     */
    public final void sendExit() {
        try {
            NearbyTransferSender sender = this.sender;
            if (sender != null) {
                String exitTaskId = "exit_" + System.currentTimeMillis();
                TransferManager transferManager = SimKitServiceLocator.getService().getTransferManager();
                String peerId = sender.sessionId;
                ExitPayload exitPayload = new ExitPayload();
                JSONObject json = new JSONObject();
                json.put("type", exitPayload.getType());
                String payloadJson = json.toString();
                transferManager.submit(new TransferTaskInfo(exitTaskId, peerId, "exit", 1, payloadJson));
            }

            Handler handler = new Handler(Looper.getMainLooper());
            // This delayed runnable is posted 3000 ms later even when sender is null and no exit
            // message went out.
            handler.postDelayed(new ARunnableS2S0100000_1(this, 276), 3000L);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns true only when a message was submitted. It returns false both when the batch was
     * parked for later and when there is no sender.
     */
    public final boolean sendGroup(List<AwemeTransferData> groupItems) {
        try {
            if (!this.ready) {
                // Only the most recent batch is kept. A second call before ready becomes true
                // replaces the first list.
                this.pendingGroup = groupItems;
                return false;
            }

            // pendingGroup is cleared before the sender check, so with a null sender the batch is
            // dropped and false is returned.
            this.pendingGroup = null;
            NearbyTransferSender sender = this.sender;
            if (sender != null) {
                // Every call gets a fresh random group id of the form "group_targetId_<uuid>". The
                // peer task uses that same id as its group id, so two sends of the same list are
                // tracked separately.
                String targetId = "group_targetId_" + UUID.randomUUID();
                SendTaskGroup taskGroup = new SendTaskGroup(targetId, groupItems);
                String sendTaskId = "send_" + System.currentTimeMillis();
                TransferManager transferManager = SimKitServiceLocator.getService().getTransferManager();
                String peerId = sender.sessionId;
                String taskGroupId = taskGroup.groupId;
                AwemePayload payload = new AwemePayload(taskGroup.groupId, groupItems, AwemePayload.TYPE_AWEME);
                JSONObject json = new JSONObject();
                json.put("type", payload.getType());
                json.put("group_id", payload.getGroupId());
                JSONArray list = new JSONArray();
                // Each item becomes one JSON object, with fields paired to keys by position.
                // awemeId goes to aid, fromPage to mdlKey, enterMethod to resUriOfVideoCover,
                // requestId to resUriOfUserAvatar, extra to resUriOfMusicCover, and timestamp to
                // playCnt.
                for (AwemeTransferData item : payload.items) {
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("aid", item.awemeId);
                    itemJson.put("mdlKey", item.fromPage);
                    itemJson.put("resUriOfVideoCover", item.enterMethod);
                    itemJson.put("resUriOfUserAvatar", item.requestId);
                    itemJson.put("resUriOfMusicCover", item.extra);
                    itemJson.put("playCnt", item.timestamp);
                    list.put(itemJson);
                }
                json.put("list", list);
                String payloadJson = json.toString();
                transferManager.submit(new TransferTaskInfo(sendTaskId, peerId, taskGroupId, 1, payloadJson));
                // The group is attached only after submit returns. If submit throws, the sender
                // keeps its previous group.
                sender.taskGroup = taskGroup;
                // The initial report has an empty task map, so it shows 0 successes and 0
                // failures. For an empty groupItems list, totalItems is 0 and 0 + 0 == 0, so the
                // status is "complete" at once.
                sender.reportProgress(false);
                return true;
            }

            return false;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The listener is notified first, even when both statuses are null. A storage write happens
     * only if at least one side has a non-empty video list, and is skipped when no storage is
     * available.
     */
    public final void updateTransferTimestamps() {
        TransferStatusListener listener = this.statusListener;
        if (listener != null) {
            listener.onStatusChanged(this.sendStatus, this.receiveStatus);
        }

        BatchProgressPayload send = this.sendStatus;
        List<AwemeDisplayData> sentVideos = send != null ? send.getVideos() : null;
        BatchProgressPayload receive = this.receiveStatus;
        List<AwemeDisplayData> receivedVideos = receive != null ? receive.getVideos() : null;
        if ((sentVideos != null && sentVideos.size() > 0) || (receivedVideos != null && receivedVideos.size() > 0)) {
            NearbyTransferStorage storage = NearbyTransferStorageProvider.getStorage();
            if (storage != null) {
                // The stored value is the current time plus StartTime.timestamp, not the plain
                // current time.
                long expireAt = System.currentTimeMillis() + StartTime.timestamp;
                storage.repo.storeLong(storage.lastTransferSuccessTimeStampKey, expireAt);
            }
        }

        // A received batch therefore updates both keys: the transfer-success key above and the
        // receive-success key here.
        if (receivedVideos != null && receivedVideos.size() > 0) {
            NearbyTransferStorage storage = NearbyTransferStorageProvider.getStorage();
            if (storage != null) {
                long expireAt = System.currentTimeMillis() + StartTime.timestamp;
                storage.repo.storeLong(storage.lastReceiveSuccessTimeStampKey, expireAt);
            }
        }
    }

    // Rethrows checked exceptions (e.g. from org.json) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged. The
        // method never returns, and its RuntimeException return type only lets callers write
        // "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
