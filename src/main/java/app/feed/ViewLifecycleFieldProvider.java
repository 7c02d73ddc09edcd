package app.feed;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;

/**
 * Supplies Fragment's view lifecycle owner field (mViewLifecycleOwner, whose lifecycle is the view's
 * registry in the served fragment library), made accessible so reads skip the access check. A
 * lookup failure is rethrown unchecked.
 */
public final class ViewLifecycleFieldProvider extends Lambda0 implements Function0 {

    public ViewLifecycleFieldProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            Field declaredField = Fragment.class.getDeclaredField("mViewLifecycleOwner");
            declaredField.setAccessible(true);
            return declaredField;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
