/*
 * Adds the captured reason to the EventParams passed in, under "lost_reason".
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LostReasonParam extends LambdaBase implements Function1 {
    public String reason;

    public LostReasonParam(String reason) {
        super(1);
        this.reason = reason;
    }

    @Override
    public final Object invoke(Object params) {
        ((EventParams) params).put("lost_reason", this.reason);
        return Unit.INSTANCE;
    }
}
