/*
 * Adds the captured action to the EventParams passed in, under the "retry_action" key.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetryActionParam extends LambdaBase implements Function1 {
    public String action;

    public RetryActionParam(String action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object params) {
        ((EventParams) params).put("retry_action", this.action);
        return Unit.INSTANCE;
    }
}
