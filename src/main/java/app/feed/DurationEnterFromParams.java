/*
 * Writes creative context, a duration and an enter_from source into an EventParams.
 * AnalyticsEvents.addCreativeParams runs first, then the two values given to the constructor are
 * put under duration and enter_from.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationEnterFromParams extends LambdaBase implements Function1 {
    public CreativeInfo creativeInfo;
    public long duration;
    public String enterFrom;

    public DurationEnterFromParams(CreativeInfo creativeInfo, long duration, String str) {
        super(1);
        this.creativeInfo = creativeInfo;
        this.duration = duration;
        this.enterFrom = str;
    }

    @Override
    public Object invoke(Object obj) {
        EventParams eventParams = (EventParams) obj;
        AnalyticsEvents.addCreativeParams(eventParams, this.creativeInfo);
        eventParams.put("duration", this.duration);
        eventParams.put("enter_from", this.enterFrom);
        return Unit.INSTANCE;
    }
}
