/*
 * Runs one of four jobs picked by the type code: opening an audio capture, queueing one entrance,
 * merging a list of entrances into a pending queue by priority, or uploading an entrance action
 * through a remote API. payload and queue change type with the job, so the constructor arguments
 * must match it. The two queueing jobs swallow every throwable and return Unit, while the capture
 * and upload jobs return what their call gives and let its errors out.
 */
package tasks;

import app.feed.AudioConfig;
import app.feed.ApiCall;
import app.feed.BufferedAudioRecorder;
import app.feed.ClientActionType;
import app.feed.EntranceInfo;
import app.feed.EntranceType;
import app.feed.ErrorWrapper;
import app.feed.UrlListUtils;
import app.feed.LambdaDispatch;
import app.feed.ManagerProxy;
import app.feed.QueueStep;
import app.feed.ApiCallResponse;
import app.feed.ResultErrorUtils;
import app.feed.ZeroRatingEntranceHandler;
import app.feed.ZeroRatingFrequencyUploadResponse;
import app.feed.ZeroRatingTracker;

import com.tiktok.zero.rating.request.ZeroRatingApi;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ZeroRatingCallable implements Callable{
    public final int type;
    public Object payload;
    public Object queue;

    public ZeroRatingCallable(Object obj, Object obj2, int type) {
        this.type = type;
        this.payload = obj;
        this.queue = obj2;
    }

    @Override
    public final Object call() throws IOException, InterruptedException {
        switch (this.type) {
            case 0:
                return openCapture(this);
            case 1:
                return enqueueEntrance(this);
            case 2:
                return enqueueUnstable(this);
            case 3:
                return fetchEntranceRemote(this);
            default:
                return null;
        }
    }

    public static final Object openCapture(ZeroRatingCallable task) {
        // Here payload is the recorder and queue the audio config; the opened capture's return
        // value is the task's result.
        return ((BufferedAudioRecorder) task.payload).capture.open((AudioConfig) task.queue);
    }

    public static final Object enqueueEntrance(ZeroRatingCallable task) {
        try {
            ((ZeroRatingEntranceHandler) task.queue).enqueueEntrances(Collections.singletonList((EntranceInfo) task.payload));
        } catch (Throwable th) {
            // Errors are swallowed; the message is read and discarded.
            th.getMessage();
        }
        return Unit.INSTANCE;
    }

    public static final Object enqueueUnstable(ZeroRatingCallable task) {
        try {
            Object outcome;
            try {
                // The whole batch is reported as tried before any entrance is examined.
                ZeroRatingTracker.reportUnstableEntrances((List) task.payload, QueueStep.TRY_ENQUEUE);
                for (Object item : (List) task.payload) {
                    EntranceInfo entrance = (EntranceInfo) item;
                    ZeroRatingEntranceHandler handler = (ZeroRatingEntranceHandler) task.queue;
                    // The joined string is discarded here, as in the two similar calls below.
                    UrlListUtils.joinToString(handler.getPendingEntrances(), ",", null, null, 0, null, LambdaDispatch.getCached(34), 30);
                    // Pending entrances of the same priority and id or of a lower priority are cleansed;
                    // a pending one with a higher priority makes this entrance be discarded.
                    boolean discard = true;
                    // A negative priority skips the cleanup entirely and is always queued. A
                    // pendant entrance with a non-negative priority keeps discard true and is
                    // dropped without touching the queue.
                    if (entrance.priority < 0) {
                        discard = false;
                    } else if (entrance.entranceType != EntranceType.ENTRANCE_TYPE_PENDANT.code) {
                        boolean hasHigherPriority = false;
                        Iterator<EntranceInfo> it = handler.getPendingEntrances().iterator();
                        while (it.hasNext()) {
                            EntranceInfo pending = it.next();
                            // Negative-priority pending entries are never removed. Example for an
                            // entrance of priority 2 and id 7: pending priorities 1, 2 with id 7,
                            // 2 with id 9 and 3 become 2 with id 9 and 3; the priority 3 entry
                            // marks a higher priority, so the new entrance is discarded even
                            // though the cleanup has already happened.
                            if (pending.priority >= 0) {
                                if (pending.priority == entrance.priority) {
                                    if (pending.entranceId != entrance.entranceId) {
                                        continue;
                                    }
                                } else if (pending.priority > entrance.priority) {
                                    hasHigherPriority = true;
                                    continue;
                                }
                                it.remove();
                                ZeroRatingTracker.reportUnstableEntrance(pending, QueueStep.CLEANSE);
                            }
                        }
                        discard = hasHigherPriority;
                    }
                    UrlListUtils.joinToString(handler.getPendingEntrances(), ",", null, null, 0, null, LambdaDispatch.getCached(35), 30);

                    if (discard) {
                        ZeroRatingTracker.reportUnstableEntrance(entrance, QueueStep.DISCARD);
                    } else {
                        ((ZeroRatingEntranceHandler) task.queue).getPendingEntrances().offer(entrance);
                        ZeroRatingEntranceHandler handler3 = (ZeroRatingEntranceHandler) task.queue;
                        UrlListUtils.joinToString(handler3.getPendingEntrances(), ",", null, null, 0, null, LambdaDispatch.getCached(36), 30);
                    }
                }
                ((ZeroRatingEntranceHandler) task.queue).scheduleUpdate(true);
                outcome = Unit.INSTANCE;
            } catch (Throwable th) {
                // A throwable from any entrance stops the loop, so later entrances are not handled
                // and scheduleUpdate is not called.
                outcome = new ErrorWrapper(th);
            }
            // On failure the payload is joined but the text is not used; the outer catch then
            // swallows anything left.
            if (ResultErrorUtils.getError(outcome) != null) {
                UrlListUtils.joinToString((List) task.payload, null, null, null, 0, null, null, 63);
            }
        } catch (Throwable th2) {
            th2.getMessage();
        }
        return Unit.INSTANCE;
    }

    public static final Object fetchEntranceRemote(ZeroRatingCallable task) throws IOException, InterruptedException {
        ClientActionType actionType = (ClientActionType) task.queue;
        EntranceInfo entrance = (EntranceInfo) task.payload;
        // A null API gives a null result without any request.
        ZeroRatingApi.FrequencyUploadApi api = (ZeroRatingApi.FrequencyUploadApi) ZeroRatingApi.FREQUENCY_UPLOAD_API.getValue();
        if (api != null) {
            String userId = ManagerProxy.INSTANCE.getUserId();
            // Missing ids are sent as empty strings rather than failing the call.
            if (userId == null) {
                userId = "";
            }
            String deviceId = ManagerProxy.INSTANCE.getDeviceId();
            if (deviceId == null) {
                deviceId = "";
            }
            int code = actionType.code;
            int entranceId = entrance.entranceId;
            int entranceType = entrance.entranceType;
            String entranceName = entrance.entranceName;

            ApiCall<ZeroRatingFrequencyUploadResponse> apiCall = api.frequencyUpload(userId, deviceId, code, entranceId, entranceType, entranceName != null ? entranceName : "");
            if (apiCall != null) {
                // The request runs through execute; any IOException it throws propagates out of
                // call, and a null response gives null.
                ApiCallResponse<ZeroRatingFrequencyUploadResponse> response = apiCall.execute();
                return response != null ? response.body : null;
            }
        }
        return null;
    }
}
