/*
 * A one-argument callback that writes the cancel parameters for hiding by swipe into an
 * EventParams map, using values captured at construction.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Аналог ClickHideEventBuilder, но для сценария "swipe_hide".
public final class SwipeHideEventBuilder extends ArityLambda
    implements Function1<EventParams, Unit> {

    public String backToPage;
    public String effectType;
    public CreativeInfo creativeInfo;

    public SwipeHideEventBuilder(
            String backToPage,
            String effectType,
            CreativeInfo creativeInfo
    ) {
        super(1);
        this.backToPage = backToPage;
        this.effectType = effectType;
        this.creativeInfo = creativeInfo;
    }

    @Override
    public Unit invoke(EventParams eventParams) {
        // Only this value differs from ClickHideEventBuilder; the other three keys are written the
        // same way.
        eventParams.put("cancel_type", "swipe_hide");
        eventParams.put("back_to_page", backToPage);
        eventParams.put("effect_type", effectType);
        CreativeInfo info = creativeInfo;
        // content_source is put as null when no creativeInfo was given; otherwise it comes from
        // CreativeInfoUtils.getSourceType.
        eventParams.put("content_source",
                info != null ? CreativeInfoUtils.getSourceType(info) : null);
        return Unit.INSTANCE;
    }
}
