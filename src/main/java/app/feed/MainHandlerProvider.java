/*
 * Kotlin no-argument factory; each invocation builds a new Handler bound to the main thread's
 * Looper.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerProvider extends Lambda0 implements Function0 {

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
