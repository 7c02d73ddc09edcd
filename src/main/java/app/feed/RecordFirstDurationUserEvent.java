/*
 * Builds the user timing event: record context info, a fixed api_type and the time from the
 * monitor's start time to a captured timestamp.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.record.RecordContext;
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordFirstDurationUserEvent extends ArityLambda
    implements Function1<EventParams, Unit> {

    public RecordMonitorData monitorData;
    public RecordContext recordContext;
    public long endTimeMillis;

    public RecordFirstDurationUserEvent(
            RecordMonitorData monitorData,
            RecordContext recordContext,
            long endTimeMillis
    ) {
        super(1);
        this.monitorData = monitorData;
        this.recordContext = recordContext;
        this.endTimeMillis = endTimeMillis;
    }

    @Override
    public Unit invoke(EventParams eventParams) {
        RecordContextFiller.putRecordInfo(eventParams, recordContext);
        eventParams.put("api_type", "record_first_duration_user");
        // Unlike the duet, effect and music events, this subtracts monitorData.startTime;
        // startTime 400 and endTimeMillis 1400 give 1000.
        eventParams.put("duration",
                endTimeMillis - monitorData.startTime);
        return Unit.INSTANCE;
    }
}
