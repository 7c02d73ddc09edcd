package Y;

import kotlin.jvm.functions.Function0;

/**
 * Runnables chosen by index. 178 runs the captured Kotlin function (posted to the main thread).
 */
public final class FunctionRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public FunctionRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 178:
                ((Function0<?>) captured).invoke();
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
