/*
 * Builds the duet download timing event: record context info, a fixed api_type and the time from
 * the monitor's end time to a captured timestamp.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.record.RecordContext;
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordFirstDurationDuetEvent extends ArityLambda
    implements Function1<EventParams, Unit> {

    public long endTimeMillis;
    public RecordMonitorData monitorData;
    public RecordContext recordContext;

    public RecordFirstDurationDuetEvent(
            long endTimeMillis,
            RecordMonitorData monitorData,
            RecordContext recordContext
    ) {
        super(1);
        this.endTimeMillis = endTimeMillis;
        this.monitorData = monitorData;
        this.recordContext = recordContext;
    }

    @Override
    public Unit invoke(EventParams eventParams) {
        RecordContextFiller.putRecordInfo(eventParams, recordContext);
        eventParams.put("api_type", "record_first_duration_duet_download");
        // monitorData.endTime is read when the event is built, not at construction; endTime 2000
        // and endTimeMillis 2600 give 600.
        eventParams.put("duration",
                endTimeMillis - monitorData.endTime);
        return Unit.INSTANCE;
    }
}
