/*
 * Builds event parameters for a filter chosen while shooting. AnalyticsEvents adds the creative
 * and shoot params, then the filter id and a fixed value of 1.0 are put. The picture count, shoot
 * tab name and clip count are added only when each is non-null.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterShootParams extends LambdaBase implements Function1 {
    public CreativeInfo creativeInfo;
    /**
     * Nullable; when null, clips_cnt is left out of the event.
     */
    public Integer clipsCount;
    public FilterItemModel filterModel;
    /**
     * Nullable; when null, pic_cnt is left out of the event.
     */
    public Integer picCount;
    public AVBaseMobParams params;
    /**
     * Nullable; when null, shoot_tab_name is left out of the event.
     */
    public String shootTabName;

    public FilterShootParams(CreativeInfo creativeInfo, AVBaseMobParams aVBaseMobParams, FilterItemModel filterItemModel, Integer num, String str, Integer num2) {
        super(1);
        this.creativeInfo = creativeInfo;
        this.params = aVBaseMobParams;
        this.filterModel = filterItemModel;
        this.picCount = num;
        this.shootTabName = str;
        this.clipsCount = num2;
    }

    @Override
    public Object invoke(Object obj) {
        EventParams eventParams = (EventParams) obj;
        AnalyticsEvents.addCreativeParams(eventParams, this.creativeInfo);
        AnalyticsEvents.addShootParams(eventParams, this.params);
        // filterModel must be non-null here, or reading filterId throws NullPointerException.
        eventParams.put("filter_id", this.filterModel.filterId);
        // The value is a fixed 1.0 and is not taken from the filter model.
        eventParams.put("  filter_value", Double.valueOf(1.0));
        if (this.picCount != null) {
            eventParams.put("pic_cnt", this.picCount.intValue());
        }
        if (this.shootTabName != null) {
            eventParams.put("shoot_tab_name", this.shootTabName);
        }
        if (this.clipsCount != null) {
            eventParams.put("clips_cnt", this.clipsCount.intValue());
        }
        return Unit.INSTANCE;
    }
}
