/*
 * Zero-argument function that returns a new coroutine scope on every call. The scope runs on the
 * Default dispatcher under a parentless SupervisorJob, so one failing child coroutine does not
 * cancel the others.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class CoroutineScopeFactory extends LambdaBase implements Function0 {
    public CoroutineScopeFactory() { super(0); }

    @Override
    public final Object invoke() {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
    }
}
