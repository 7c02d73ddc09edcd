/*
 * Checks that the value half of a name/value Pair is in an allowed list of integers, returning
 * Unit when it is and throwing BridgeParamException when it is not.
 */
package app.feed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntListValidator extends LambdaBase implements Function1 {
    public Object actualValue;
    public List<Integer> allowedList;
    public Map.Entry<String, IdlParamField> entry;

    public IntListValidator(List<Integer> list, Map.Entry<String, IdlParamField> entry, Object obj) {
        super(1);
        this.allowedList = list;
        this.entry = entry;
        this.actualValue = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            // Membership is tested with CollectionReadUtils.contains on the Pair's second element;
            // with allowedList [1, 2], a value of 2 passes and 3 throws.
            if (CollectionReadUtils.contains((Iterable) this.allowedList, ((Pair) obj).getSecond())) {
                return Unit.INSTANCE;
            }
            new StringBuilder().append(this.entry.getKey()).append(" has wrong value.should be one of ").append(this.allowedList).append(" but got ").append(this.actualValue);
            throw new BridgeParamException();
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
