/*
 * Checks that the value half of a name/value Pair is in an allowed list of strings, returning Unit
 * on success and throwing BridgeParamException otherwise.
 */
package app.feed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringListValidator extends LambdaBase implements Function1 {
    public Object actualValue;
    public List<String> allowedList;
    public Map.Entry<String, IdlParamField> entry;

    public StringListValidator(List<String> list, Map.Entry<String, IdlParamField> entry, Object obj) {
        super(1);
        this.allowedList = list;
        this.entry = entry;
        this.actualValue = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            // CollectionReadUtils.contains tests the Pair's second element against the list; with
            // allowedList ["a", "b"], "b" passes and "c" throws.
            if (CollectionReadUtils.contains((Iterable) this.allowedList, ((Pair) obj).getSecond())) {
                return Unit.INSTANCE;
            }
            new StringBuilder().append(this.entry.getKey()).append(" has wrong value.should be one of ").append(this.allowedList).append(" but got ").append(this.actualValue);
            throw new BridgeParamException();
        } catch (Throwable error) {
            // rethrow throws the Throwable through an unchecked generic cast, so even a checked
            // one leaves invoke without being wrapped.
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
