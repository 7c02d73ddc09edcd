/*
 * Fills an EventParams for an API timing event. AnalyticsEvents first adds the shoot and creative
 * parameters, and RecordContextFiller adds camera info. Then the API type, the total duration and
 * the first UI frame duration given to the constructor are put.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApiDurationParams extends LambdaBase implements Function1 {
    public String apiType;
    public long duration;
    public long firstUiFrameDuration;
    public CreativeInfo creativeInfo;
    public AVBaseMobParams params;

    public ApiDurationParams(AVBaseMobParams aVBaseMobParams, CreativeInfo creativeInfo, String str, long j, long j2) {
        super(1);
        this.params = aVBaseMobParams;
        this.creativeInfo = creativeInfo;
        this.apiType = str;
        this.duration = j;
        this.firstUiFrameDuration = j2;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be an EventParams; any other type makes this cast throw
        // ClassCastException.
        EventParams eventParams = (EventParams) obj;
        AnalyticsEvents.addShootParams(eventParams, this.params);
        AnalyticsEvents.addCreativeParams(eventParams, this.creativeInfo);
        RecordContextFiller.putCameraInfo(eventParams);
        eventParams.put("api_type", this.apiType);
        eventParams.put("duration", this.duration);
        eventParams.put("first_ui_frame_duration", this.firstUiFrameDuration);
        return Unit.INSTANCE;
    }
}
