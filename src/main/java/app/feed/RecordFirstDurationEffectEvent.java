/*
 * Builds the effect download timing event: record context info, a fixed api_type and the time from
 * the monitor's end time to a captured timestamp.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.record.RecordContext;
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordFirstDurationEffectEvent extends ArityLambda
    implements Function1<EventParams, Unit> {

    public long endTimeMillis;
    public RecordMonitorData monitorData;
    public RecordContext recordContext;

    public RecordFirstDurationEffectEvent(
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
        eventParams.put("api_type", "record_first_duration_effect_download");
        // monitorData.endTime is read when the event is built, not at construction; endTime 5000
        // and endTimeMillis 5300 give 300.
        eventParams.put("duration",
                endTimeMillis - monitorData.endTime);
        return Unit.INSTANCE;
    }
}
