/*
 * Fills the performance event parameters for a photo capture: the edit source, the first-frame
 * duration and, when positive, the total take-photo duration. Each duration is also added as a
 * PerfMetricMob metric, whose fields are merged into the same parameters at the end.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.mob.PerfMetricMob;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoPerfEventBuilder extends LambdaBase implements Function1<EventParams, Object> {
    public EditContext editContext;
    public long firstFrameEnd;
    public long firstFrameStart;
    public long takePhotoEnd;
    public long takePhotoStart;

    public PhotoPerfEventBuilder(EditContext editContext, long firstFrameEnd, long firstFrameStart, long takePhotoEnd,
                          long takePhotoStart) {
        super(1);
        this.editContext = editContext;
        this.firstFrameEnd = firstFrameEnd;
        this.firstFrameStart = firstFrameStart;
        this.takePhotoEnd = takePhotoEnd;
        this.takePhotoStart = takePhotoStart;
    }

    @Override
    public Object invoke(EventParams eventParams) {
        EditPageEvents.reportEditSource(eventParams, this.editContext);
        // The first-frame duration is put unconditionally as end minus start; for example, end
        // 1200 and start 1000 give 200.
        eventParams.put("first_frame_duration", this.firstFrameEnd - this.firstFrameStart);
        long takePhotoTotalDuration = this.takePhotoEnd - this.takePhotoStart;
        // A zero or negative span, for example when both timestamps are 0, leaves
        // take_photo_total_duration out of both the params and the metric.
        if (takePhotoTotalDuration > 0L) {
            eventParams.put("take_photo_total_duration", this.takePhotoEnd - this.takePhotoStart);
        }
        PerfMetricMob perfMob = new PerfMetricMob();
        perfMob.addMetric("first_frame_duration", this.firstFrameStart, this.firstFrameEnd);
        if (takePhotoTotalDuration > 0L) {
            perfMob.addMetric("take_photo_total_duration", this.takePhotoStart, this.takePhotoEnd);
        }
        // fillEvent runs last, so the metric entries are added after the plain values.
        perfMob.fillEvent(eventParams);
        return Unit.INSTANCE;
    }
}
