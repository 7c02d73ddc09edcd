/*
 * A one-argument callback that writes the cancel parameters for hiding by click into an
 * EventParams map, using values captured at construction.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Заполняет параметры события скрытия по клику (cancel_type = click_hide).
public final class ClickHideEventBuilder extends ArityLambda
    implements Function1<EventParams, Unit> {

    public String backToPage;
    public String effectType;
    public CreativeInfo creativeInfo;

    public ClickHideEventBuilder(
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
        // SwipeHideEventBuilder writes the same four keys and differs only in this value.
        eventParams.put("cancel_type", "click_hide");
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
