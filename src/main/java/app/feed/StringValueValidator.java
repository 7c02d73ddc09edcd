/*
 * Checks that the value half of a name/value Pair is in a String array, for fields described by a
 * Method and BridgeField pair; it returns Unit on a match and throws BridgeParamException
 * otherwise.
 */
package app.feed;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringValueValidator extends LambdaBase implements Function1 {
    public Object actualValue;
    public String[] allowedValues;
    public Map.Entry<String, Pair<Method, BridgeField>> entry;

    public StringValueValidator(String[] arr, Map.Entry<String, ? extends Pair<Method, ? extends BridgeField>> entry, Object obj) {
        super(1);
        this.allowedValues = arr;
        this.entry = (Map.Entry<String, Pair<Method, BridgeField>>) entry;
        this.actualValue = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            Pair pair = (Pair) obj;
            // ArrayUtils.contains tests the Pair's second element against the array; with {"get",
            // "post"}, "post" passes and "put" throws.
            if (ArrayUtils.contains(this.allowedValues, pair.getSecond())) {
                return Unit.INSTANCE;
            }
            new StringBuilder().append(this.entry.getKey()).append(" has wrong value.should be one of ").append(Arrays.asList(this.allowedValues)).append(" but got ").append(this.actualValue);
            throw new BridgeParamException();
        } catch (Throwable error) {
            // Any Throwable, including a ClassCastException from the Pair cast, is rethrown
            // unwrapped through an unchecked generic cast.
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
