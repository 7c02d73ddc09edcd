/*
 * Bundles five unrelated background jobs behind one Callable. The kind number fixed at
 * construction chooses the job, and target holds the object that job casts to and works on. Kinds
 * 0 and 1 start and stop the recorder of a BufferedAudioRecorder, and the start is wrapped in
 * before and after timestamp events. Kind 2 handles at most one entry from a
 * ZeroRatingEntranceHandler queue, and kinds 3 and 4 build and execute zero-rating API requests,
 * returning the response or null. call() only dispatches to the matching static method, so target
 * must have the type the chosen kind casts to.
 */
package Y;

import app.feed.ApiCall;
import app.feed.BufferedAudioRecorder;
import app.feed.ConnectStoreTask;
import app.feed.DataFreeService;
import app.feed.EntranceInfo;
import app.feed.EntranceStore;
import app.feed.KotlinResultErrorReporter;
import app.feed.LiteEditorEventReporter;
import app.feed.HexUtils;
import app.feed.ManagerProxy;
import app.feed.QueueStep;
import app.feed.ZeroArgTask;
import app.feed.ZeroRatingConnectResponse;
import app.feed.ZeroRatingEntranceHandler;
import app.feed.ZeroRatingFetchMsisdnResponse;
import app.feed.ZeroRatingTracker;

import com.tiktok.zero.rating.request.ZeroRatingApi;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS5S0100000_2 implements Callable {
    /**
     * Selects which job call() runs: 0 to 4, and any other value makes call() return null.
     */
    public final int kind;

    /**
     * The object the selected job casts and uses, for example a BufferedAudioRecorder for kinds 0
     * and 1 or a ConnectStoreTask for kind 4; a mismatched type fails the cast when the job runs.
     */
    public Object target;

    public ACallableS5S0100000_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final Object call$0(ACallableS5S0100000_2 task) {
        // The will-start event carries its time in the second slot and the did-start event in the
        // third, so the two events bracket the startRecording call.
        LiteEditorEventReporter.report("velite_event_will_start_mic", BufferedAudioRecorder.buildStateEvent("editor will start mic", String.valueOf(System.currentTimeMillis()), ""), false);
        Integer result = ((BufferedAudioRecorder) task.target).capture.recorder.startRecording();
        LiteEditorEventReporter.report("velite_event_did_start_mic", BufferedAudioRecorder.buildStateEvent("editor did start mic", "", String.valueOf(System.currentTimeMillis())), false);
        return result;
    }

    public static final Object call$1(ACallableS5S0100000_2 task) {
        return ((BufferedAudioRecorder) task.target).capture.recorder.stopRecording();
    }

    public static final Object call$2(ACallableS5S0100000_2 task) {
        Unit unit = Unit.INSTANCE;
        try {
            // Work is done only when the queue has entries and the data-free service is missing or
            // offline; otherwise control falls through to the checks below and Unit is returned.
            if (!((ZeroRatingEntranceHandler) task.target).getPendingEntrances().isEmpty()) {
                DataFreeService service = ManagerProxy.currentSettings();
                if (!(service != null && service.isOnline())) {
                    try {
                        // peek leaves the entry in place; it is removed only on the dequeue path,
                        // so a blocked entry stays at the head of the queue.
                        EntranceInfo entrance = (EntranceInfo) ((ZeroRatingEntranceHandler) task.target).getPendingEntrances().peek();
                        if (entrance != null) {
                            DataFreeService enabledService = ManagerProxy.currentSettings();
                            // Dequeue needs the service enabled and neither client activities nor
                            // the free-mode flag loaded yet in EntranceStore; any other state
                            // takes the block path.
                            if (enabledService != null && enabledService.isEnabledFlag() && !EntranceStore.INSTANCE.clientActivitiesLoaded && !EntranceStore.INSTANCE.freeModeFlagLoaded) {
                                ZeroRatingTracker.reportUnstableEntrance(entrance, QueueStep.DEQUEUE);
                                ((ZeroRatingEntranceHandler) task.target).getPendingEntrances().poll();
                                DataFreeService reportingService = ManagerProxy.currentSettings();
                                if (reportingService != null) {
                                    reportingService.reportEntrance(entrance);
                                }
                            } else {
                                ZeroRatingTracker.reportUnstableEntrance(entrance, QueueStep.BLOCK);
                            }
                            ((ZeroRatingEntranceHandler) task.target).scheduleUpdate(false);
                        }
                    } catch (Throwable error) {
                        // Errors from handling the entry are reported here, and the method still
                        // returns Unit.
                        KotlinResultErrorReporter.report(error);
                    }
                    return unit;
                }
            }
            // The results of these calls are not used.
            ((ZeroRatingEntranceHandler) task.target).getPendingEntrances().isEmpty();
            DataFreeService currentService = ManagerProxy.currentSettings();
            if (currentService != null) {
                currentService.isOnline();
            }
        } catch (Throwable error) {
            error.getMessage();
        }
        return unit;
    }

    public static final Object call$3(ACallableS5S0100000_2 task) throws IOException, InterruptedException {
        String key = ((ZeroArgTask) task.target).key;
        // A null API skips the request entirely and the job returns null.
        ZeroRatingApi.FetchMsisdnApi api = (ZeroRatingApi.FetchMsisdnApi) ZeroRatingApi.FETCH_MSISDN_API.getValue();
        ApiCall<ZeroRatingFetchMsisdnResponse> request = null;
        if (api != null) {
            String hash = null;
            try {
                byte[] bytes = key.getBytes();
                try {
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    digest.update(bytes);
                    byte[] digestBytes = digest.digest();
                    // A 16-byte MD5 digest gives 32 hex characters, two per byte with the high
                    // nibble first.
                    char[] hexChars = new char[32];
                    int pos = 0;
                    // Hex-encodes the 16-byte MD5 digest
                    for (int index = 0; index < 16; index++) {
                        byte b = digestBytes[index];
                        int next = pos + 1;
                        char[] digits = HexUtils.HEX_DIGITS;
                        // The mask after the unsigned shift removes sign extension: byte -89
                        // (0xA7) widens to 0xFFFFFFA7, >>> 4 gives 0x0FFFFFFA and & 15 leaves 10,
                        // then b & 15 leaves 7, so entries 10 and 7 of HEX_DIGITS are written.
                        hexChars[pos] = digits[b >>> 4 & 15];
                        pos = next + 1;
                        hexChars[next] = digits[b & 15];
                    }
                    hash = new String(hexChars);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If hashing threw, hash is still null here and is replaced so fetchMsisdn always
            // receives a non-null string.
            if (hash == null) {
                hash = "";
            }
            request = api.fetchMsisdn(hash, false);
        }
        if (request != null) {
            // The job returns whatever execute returns; a null request makes it return null
            // instead.
            return request.execute();
        }
        return null;
    }

    public static final Object call$4(ACallableS5S0100000_2 task) throws IOException, InterruptedException {
        String firstParam = ((ConnectStoreTask) task.target).firstParam;
        String secondParam = ((ConnectStoreTask) task.target).secondParam;
        ZeroRatingApi.ConnectStoreApi api = (ZeroRatingApi.ConnectStoreApi) ZeroRatingApi.CONNECT_STORE_API.getValue();
        if (api != null) {
            // Both stored parameters are passed in their stored order; a null API or null request
            // makes the job return null.
            ApiCall<ZeroRatingConnectResponse> request = api.requestConnectCommon(firstParam, secondParam);
            if (request != null) {
                return request.execute();
            }
        }
        return null;
    }

    @Override
    public final Object call() throws IOException, InterruptedException {
        // Each kind maps to the call$ method with the same number.
        switch (this.kind) {
            case 0:
                return call$0(this);
            case 1:
                return call$1(this);
            case 2:
                return call$2(this);
            case 3:
                return call$3(this);
            case 4:
                return call$4(this);
            default:
                return null;
        }
    }
}
