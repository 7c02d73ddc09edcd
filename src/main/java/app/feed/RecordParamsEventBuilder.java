/*
 * Fills an EventParams map with edit parameters and the record mode, all captured at construction
 * and written each time the builder runs.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordParamsEventBuilder extends ArityLambda
    implements Function1<EventParams, Unit> {

    public String materialId;
    public String backToPage;
    public String sourceTag;
    public String effectId;
    public Boolean isSuccess;
    public String resourceId;
    public String entrance;
    public Double durationSeconds;
    public String recordMode;

    public RecordParamsEventBuilder(
            String materialId,
            String backToPage,
            String sourceTag,
            String effectId,
            Boolean isSuccess,
            String resourceId,
            String entrance,
            Double durationSeconds,
            String recordMode
    ) {
        super(1);
        this.materialId = materialId;
        this.backToPage = backToPage;
        this.sourceTag = sourceTag;
        this.effectId = effectId;
        this.isSuccess = isSuccess;
        this.resourceId = resourceId;
        this.entrance = entrance;
        this.durationSeconds = durationSeconds;
        this.recordMode = recordMode;
    }

    @Override
    public Unit invoke(EventParams eventParams) {
        // The first eight values go to AnalyticsEvents.addEditParams in constructor order. The
        // boxed isSuccess and durationSeconds are passed as they are, so either may be null.
        AnalyticsEvents.addEditParams(
                eventParams,
                materialId,
                backToPage,
                sourceTag,
                effectId,
                isSuccess,
                resourceId,
                entrance,
                durationSeconds
        );
        // recordMode is not part of addEditParams and is put separately once the edit parameters
        // are in.
        eventParams.put("record_mode", recordMode);
        return Unit.INSTANCE;
    }
}
