package app.feed;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Failure handlers of background bridge work, chosen by index; each gets the Throwable the work
 * ended with. 58 (ImdbMethod): answers the bridge callback (target, a MapListener) with code 0 and
 * the error's message, the bridge's failure envelope.
 */
public final class CallbackFunction implements Function1<Throwable, Unit> {
    public final Object target;
    public final int index;

    public CallbackFunction(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public Unit invoke(Throwable error) {
        switch (index) {
            case 58: {
                String message = error != null && error.getMessage() != null ? error.getMessage() : "";
                BaseBridgeMethod2.sendResponse((MapListener) target, 0, message, new LinkedHashMap<>());
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
