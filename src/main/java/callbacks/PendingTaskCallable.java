package callbacks;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Callables of work queued before the player kit started, chosen by index. 209 runs the task of a
 * captured (name, task) pair and returns its result.
 */
public final class PendingTaskCallable implements java.util.concurrent.Callable<Object> {
    public final Object captured;
    public final int index;

    public PendingTaskCallable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 209:
                return ((Function0<?>) ((Pair<?, ?>) captured).getSecond()).invoke();
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
