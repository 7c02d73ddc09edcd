/*
 * Runs one success step: the owner's recordJsbTiming handles the event first. The owner's
 * delegate, read when the step runs, then gets the event and tag; with no delegate only the timing
 * is recorded.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JsbTimingSuccessAction extends LambdaBase implements Function0 {
    public LynxTimingCallback owner;
    public JsEvent item;
    public String tag;

    public JsbTimingSuccessAction(LynxTimingCallback lynxTimingCallback, JsEvent jsEvent, String str) {
        super(0);
        this.owner = lynxTimingCallback;
        this.item = jsEvent;
        this.tag = str;
    }

    @Override
    public final Object invoke() {
        this.owner.recordJsbTiming(this.item);
        Chain chain = this.owner.delegate;
        if (chain != null) {
            chain.onSuccess(this.item, this.tag);
        }
        return Unit.INSTANCE;
    }
}
