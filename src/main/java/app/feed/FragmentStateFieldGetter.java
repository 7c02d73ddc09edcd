/*
 * Supplies Fragment's private mState field, made accessible, so callers can read or write a
 * fragment's state value through the returned Field.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;

public final class FragmentStateFieldGetter extends LambdaBase implements Function0 {
    public FragmentStateFieldGetter() {
        super(0);
    }

    @Override
    public final Field invoke() {
        try {
            // If the field is absent, NoSuchFieldException reaches the caller unwrapped through
            // sneakyThrow, even though invoke declares no checked exceptions.
            Field field = Fragment.class.getDeclaredField("mState");
            field.setAccessible(true);
            return field;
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
