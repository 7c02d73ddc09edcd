/*
 * Turns a relation upload outcome into a "relation_upload_result" EventBus event that carries the
 * platform and the result as 1 or 0.
 */
package app.feed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationUploadResultLambda extends LambdaBase implements Function1 {
    public String platform;

    public RelationUploadResultLambda(String str) {
        super(1);
        this.platform = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // true maps to 1 and false to 0; a null argument fails on unboxing.
        int uploadResult = ((Boolean) obj).booleanValue() ? 1 : 0;
        EventBus.publish(EventFactory.newEvent("relation_upload_result", MapUtils.mapOf(new Pair[]{new Pair<>("platform", this.platform), new Pair<>("uploadResult", Integer.valueOf(uploadResult))})));
        return Unit.INSTANCE;
    }
}
