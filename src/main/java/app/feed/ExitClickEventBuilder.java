/*
 * Fills the analytics parameters for a cancel caused by an exit click: the fixed cancel type, the
 * return page, the effect type and a content source derived from the creative info.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExitClickEventBuilder extends LambdaBase implements Function1<EventParams, Object> {
    public String backToPage;
    public String effectType;
    public CreativeInfo creativeInfo;

    public ExitClickEventBuilder(String backToPage, String effectType, CreativeInfo creativeInfo) {
        super(1);
        this.backToPage = backToPage;
        this.effectType = effectType;
        this.creativeInfo = creativeInfo;
    }

    @Override
    public Object invoke(EventParams eventParams) {
        eventParams.put("cancel_type", "exit_click");
        eventParams.put("back_to_page", this.backToPage);
        eventParams.put("effect_type", this.effectType);
        // Without creative info the content_source key is still put, with a null value.
        eventParams.put("content_source", this.creativeInfo != null ? CreativeInfoUtils.getSourceType(this.creativeInfo) : null);
        return Unit.INSTANCE;
    }
}
