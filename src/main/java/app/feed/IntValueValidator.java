/*
 * Checks that the value of a name/value Pair, after conversion with JsonModelBridge.toInt, is in
 * an int array; it returns Unit on a match and throws BridgeParamException otherwise.
 */
package app.feed;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntValueValidator extends LambdaBase implements Function1 {
    public int[] allowedValues;
    public Map.Entry<String, Pair<Method, BridgeField>> entry;

    public IntValueValidator(int[] iArr, Map.Entry<String, ? extends Pair<Method, ? extends BridgeField>> entry) {
        super(1);
        this.allowedValues = iArr;
        this.entry = (Map.Entry<String, Pair<Method, BridgeField>>) entry;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            Pair pair = (Pair) obj;
            // The value goes through toInt before the membership test, so ints are compared; with
            // allowedValues {0, 1}, a value converting to 1 passes and one converting to 2 throws.
            if (ArrayUtils.contains(this.allowedValues, JsonModelBridge.toInt(pair.getSecond()))) {
                return Unit.INSTANCE;
            }
            this.entry.getKey();
            kotlin.collections.ArraysKt.toList(this.allowedValues);
            throw new BridgeParamException();
        } catch (Throwable error) {
            // Any Throwable, including one from the Pair cast or from toInt, is rethrown unwrapped
            // through an unchecked generic cast.
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
