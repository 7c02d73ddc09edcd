package app.feed;

import kotlin.jvm.functions.Function0;

public final class SparkContextFactory extends LambdaBase implements Function0 {
    public SparkContextFactory() {
        super(0);
    }

    /**
     * The lazy holder calls this to build the SparkRuntimeContext; arity 0 means it takes no arguments.
     */
    @Override
    public final Object invoke() {
        return new SparkRuntimeContext();
    }

}
