/*
 * Zero-argument factory that returns a new Handler bound to the main thread's Looper, so work
 * posted to it runs on the main thread.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerFactory extends LambdaBase implements Function0 {
    public MainHandlerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
