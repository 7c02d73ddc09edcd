/*
 * Error callback for the resource-service lang.json load; it turns the thrown Throwable into a
 * FetchResult failure with code -1 and passes that to the callback.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LangLoadErrorCallback extends LambdaBase implements Function1 {
    public FetchCallback<String> callback;

    public LangLoadErrorCallback(FetchCallback<String> fetchCallback) {
        super(1);
        this.callback = fetchCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        this.callback.onResult(FetchResult.failure(-1, error));
        return Unit.INSTANCE;
    }
}
