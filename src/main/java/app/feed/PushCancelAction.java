/*
 * Handles the end of an in-app push popup. When the user cancelled it, the push is marked as
 * cancelled by the user, and the current time is appended to the ban strategy's cancel records.
 * Those records are kept in local preferences as JSON under a key derived from the strategy id.
 * Otherwise the stored records are erased and the push is marked as disappeared.
 */
package app.feed;

import com.ss.android.ugc.aweme.innerpush.api.InnerPushApi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushCancelAction extends Lambda implements Function0 {
    public PushPopupWindow pushHolder;
    public boolean userReason;

    public PushCancelAction(PushPopupWindow pushPopupWindow, boolean z) {
        super(0);
        this.pushHolder = pushPopupWindow;
        this.userReason = z;
    }

    @Override
    public final Object invoke() {
        CancelBanInfo cancelBanInfo;
        if (this.userReason) {
            InnerPushApi.markPushStatus(this.pushHolder.pushData, PushDisplayState.CANCEL_BY_USER);
            PushConfig pushConfig = this.pushHolder.pushData.config;
            Object obj = null;
            if (pushConfig == null) {
                // With no config or no ban strategy, nothing is recorded and null is returned in
                // place of Unit, after the push has already been marked.
                return null;
            }
            FreqControlStrategy freqControlStrategy = pushConfig.freqControlStrategy;
            if (freqControlStrategy == null || (cancelBanInfo = freqControlStrategy.banStrategy) == null) {
                return null;
            }
            String string = LocalPrefs.getInstance().getString(LocalPrefs.getKey(cancelBanInfo.id), "");
            try {
                obj = JsonUtils.fromJson(string, CancelBanInfo.class);
            } catch (Throwable th) {
                Throwable cause = ResultErrorUtils.getError(new ErrorWrapper(th));
                if (cause != null) {
                    PushStatusReporter.reportError(null, "json_parse_object", cause.getMessage());
                }
            }
            CancelBanInfo cancelBanInfo2 = (CancelBanInfo) obj;
            // When the stored copy parses, it is extended. Otherwise the config strategy's own
            // records are the starting list, and that config object is updated in place before it
            // is stored.
            if (cancelBanInfo2 != null) {
                List list = cancelBanInfo2.records;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                BoundedQueue boundedQueue = new BoundedQueue(list, PushDisplayRecord.getMaxRecords());
                // Each entry is the current wall-clock time plus StartTime.timestamp, added to a
                // queue built with PushDisplayRecord.getMaxRecords().
                boundedQueue.add(Long.valueOf(System.currentTimeMillis() + StartTime.timestamp));
                cancelBanInfo2.records = boundedQueue.items;
                LocalPrefs.getInstance().storeString(LocalPrefs.getKey(cancelBanInfo.id), PushUtilKt.toJson(cancelBanInfo2));
            } else {
                List list2 = cancelBanInfo.records;
                if (list2 == null) {
                    list2 = EmptyList.INSTANCE;
                }
                BoundedQueue boundedQueue2 = new BoundedQueue(list2, PushDisplayRecord.getMaxRecords());
                boundedQueue2.add(Long.valueOf(System.currentTimeMillis() + StartTime.timestamp));
                cancelBanInfo.records = boundedQueue2.items;
                LocalPrefs.getInstance().storeString(LocalPrefs.getKey(cancelBanInfo.id), PushUtilKt.toJson(cancelBanInfo));
            }
            return Unit.INSTANCE;
        }
        PushConfig pushConfig2 = this.pushHolder.pushData.config;
        if (pushConfig2 != null) {
            FreqControlStrategy freqControlStrategy2 = pushConfig2.freqControlStrategy;
            if (freqControlStrategy2 != null) {
                CancelBanInfo cancelBanInfo3 = freqControlStrategy2.banStrategy;
                if (cancelBanInfo3 != null) {
                    long j2 = cancelBanInfo3.id;
                    // Erasing the stored record clears the cancel history for this strategy id.
                    LocalPrefs.getInstance().erase(LocalPrefs.getKey(j2));
                }
            }
        }
        InnerPushApi.markPushStatus(this.pushHolder.pushData, PushDisplayState.DISAPPEAR);
        return Unit.INSTANCE;
    }
}
