/*
 * Builds the first-frame analytics event from record context, camera info and the time between two
 * captured timestamps.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.mob.PerfMetricMob;
import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirstFrameEvent extends ArityLambda
    implements Function1<EventParams, Unit> {

    public RecordContext recordContext;
    public long endTimeMillis;
    public long startTimeMillis;

    public FirstFrameEvent(
            RecordContext recordContext,
            long endTimeMillis,
            long startTimeMillis
    ) {
        super(1);
        this.recordContext = recordContext;
        this.endTimeMillis = endTimeMillis;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public Unit invoke(EventParams eventParams) {
        RecordContextFiller.putRecordInfo(eventParams, recordContext);
        RecordContextFiller.putCameraInfo(eventParams);
        // Duration is end minus start, so start 1000 and end 1450 give 450; the same pair also
        // goes into a PerfMetricMob, which fillEvent then adds to the map.
        eventParams.put("first_frame_duration",
                endTimeMillis - startTimeMillis);
        PerfMetricMob metric = new PerfMetricMob();
        metric.addMetric("first_frame_duration", startTimeMillis, endTimeMillis);
        metric.fillEvent(eventParams);
        return Unit.INSTANCE;
    }
}
