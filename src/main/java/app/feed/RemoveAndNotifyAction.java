/*
 * Runs one success step for an HTTP response: the owner's recordJsbTiming sees the response first.
 * The owner's delegate, read when the step runs, then gets the response and tag; a null delegate
 * skips only that call.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveAndNotifyAction extends LambdaBase implements Function0 {
    public JsbTimingCallback owner;
    public HttpResponse item;
    public String tag;

    public RemoveAndNotifyAction(JsbTimingCallback jsbTimingCallback, HttpResponse httpResponse, String str) {
        super(0);
        this.owner = jsbTimingCallback;
        this.item = httpResponse;
        this.tag = str;
    }

    @Override
    public final Object invoke() {
        this.owner.recordJsbTiming(this.item);
        DataCallback dataCallback = this.owner.delegate;
        if (dataCallback != null) {
            dataCallback.onSuccess(this.item, this.tag);
        }
        return Unit.INSTANCE;
    }
}
