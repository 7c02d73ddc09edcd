/*
 * Supplies Fragment's private no-argument performStop method, made accessible, so callers can
 * invoke it on any fragment instance through the returned Method.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class FragmentPerformStopMethodGetter extends LambdaBase implements Function0 {
    public FragmentPerformStopMethodGetter() {
        super(0);
    }

    @Override
    public final Method invoke() {
        try {
            // If the method is absent, NoSuchMethodException reaches the caller unwrapped through
            // sneakyThrow, even though invoke declares no checked exceptions.
            Method method = Fragment.class.getDeclaredMethod("performStop");
            method.setAccessible(true);
            return method;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows the original exception, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
