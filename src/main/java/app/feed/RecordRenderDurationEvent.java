/*
 * Builds the render duration analytics event: shoot parameters, a fixed api_type, the time elapsed
 * since a captured start, and the render type with its effect and resource ids.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordRenderDurationEvent extends ArityLambda
    implements Function1<EventParams, Unit> {

    public AVBaseMobParams params;
    public long startTimeMillis;
    public EffectType renderType;
    public String effectId;
    public String resourceId;

    public RecordRenderDurationEvent(
            AVBaseMobParams params,
            long startTimeMillis,
            EffectType renderType,
            String effectId,
            String resourceId
    ) {
        super(1);
        this.params = params;
        this.startTimeMillis = startTimeMillis;
        this.renderType = renderType;
        this.effectId = effectId;
        this.resourceId = resourceId;
    }

    @Override
    public Unit invoke(EventParams eventParams) {
        AnalyticsEvents.addShootParams(eventParams, params);
        eventParams.put("api_type", "record_render_duration");
        // Measured when the event is built, not when the object is created; a start of 10000 read
        // at 10250 gives 250.
        eventParams.put("duration", System.currentTimeMillis() - startTimeMillis);
        // The enum constant's name is sent as a string.
        eventParams.put("render_type", renderType.name());
        eventParams.put("effect_id", effectId);
        eventParams.put("resource_id", resourceId);
        return Unit.INSTANCE;
    }
}
