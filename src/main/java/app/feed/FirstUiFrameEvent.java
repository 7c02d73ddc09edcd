/*
 * Builds the first UI frame analytics event with record context, camera info and a duration
 * computed by the caller.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirstUiFrameEvent extends ArityLambda
    implements Function1<EventParams, Unit> {

    public RecordContext recordContext;
    public long durationMillis;

    public FirstUiFrameEvent(
            RecordContext recordContext,
            long durationMillis
    ) {
        super(1);
        this.recordContext = recordContext;
        this.durationMillis = durationMillis;
    }

    @Override
    public Unit invoke(EventParams eventParams) {
        RecordContextFiller.putRecordInfo(eventParams, recordContext);
        // Takes the duration as given, unlike FirstFrameEvent, which subtracts two timestamps.
        eventParams.put("first_ui_frame_duration", durationMillis);
        RecordContextFiller.putCameraInfo(eventParams);
        return Unit.INSTANCE;
    }
}
