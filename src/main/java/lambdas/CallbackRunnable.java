package lambdas;

import kotlin.jvm.functions.Function0;

/**
 * Posted lambda over one captured value; kind picks the body.
 */
public final class CallbackRunnable implements Runnable {
    public final Object captured;
    public final int kind;

    public CallbackRunnable(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 267:
                // A login-status callback that waited for the sync to finish.
                ((Function0<?>) captured).invoke();
                return;
            default:
                throw new IllegalStateException("Unknown CallbackRunnable kind " + kind);
        }
    }
}
