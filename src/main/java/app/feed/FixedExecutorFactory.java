/*
 * Function0 that, on every invoke, builds a FIXED executor configuration, caps it at four threads
 * and returns the pool ThreadPools.create makes from it.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class FixedExecutorFactory extends LambdaBase implements Function0 {
    public FixedExecutorFactory() {
        super(0);
    }

    // Fixed pool with four threads.
    @Override
    public final Object invoke() {
        ExecutorBuilder builder = ExecutorBuilderFactory.build(ExecutorType.FIXED);
        builder.maxThreads = 4;
        return ThreadPools.create(builder.build());
    }
}
