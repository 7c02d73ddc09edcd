/*
 * Result callback for the candidate-key lang load. It decodes delivered bytes as UTF-8 text, or
 * otherwise converts the error string, into a FetchResult for the fetch callback.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

public final class LangResultCallback extends LambdaBase implements Function2 {
    public FetchCallback<String> callback;

    public LangResultCallback(FetchCallback<String> fetchCallback) {
        super(2);
        this.callback = fetchCallback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte[] arr = (byte[]) first;
        String str = (String) second;
        // Bytes take precedence over an error string. If both are null, the failure carries a
        // fixed message. Every failure branch uses code -1.
        if (arr != null) {
            callback.onResult(FetchResult.success(new String(arr, Charsets.UTF_8)));
        } else if (str != null) {
            callback.onResult(FetchResult.failure(-1, new Throwable(str)));
        } else {
            callback.onResult(FetchResult.failure(-1, new Throwable("unexpected code reached")));
        }
        return Unit.INSTANCE;
    }
}
