/*
 * A stack action that hides the fragment tagged with the PublishLogic name and then runs an
 * ExposeCallbackHandler built with this setter and case 170, so its timestamp travels with the
 * handler.
 */
package app.feed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PublishLogicTimestampSetter extends Lambda implements Function1 {
    public final long timestamp;

    /**
     * The timestamp is final, so one setter always carries the same value.
     */
    public PublishLogicTimestampSetter(long timestamp) {
        super(1);
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ActionBuilder) obj).hideFragmentThen(PublishPart.PublishLogic.name(), new ExposeCallbackHandler(this, 170));
        return Unit.INSTANCE;
    }
}
