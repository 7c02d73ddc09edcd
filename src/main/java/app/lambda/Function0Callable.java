package app.lambda;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Callables chosen by index. 125 runs the captured Kotlin function on the task's thread and
 * hands back its result.
 */
public final class Function0Callable implements Callable {
    public final Object captured;
    public final int index;

    public Function0Callable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 125:
                return ((Function0<?>) captured).invoke();
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
