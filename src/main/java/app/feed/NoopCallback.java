/*
 * A Function1 that ignores its argument and returns Unit; SparkConfigBuilder uses it as the
 * default env-ready callback.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 空操作回调
 */
public final class NoopCallback extends LambdaBase implements Function1 {

    public NoopCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object lynxEnv) {
        return Unit.INSTANCE;
    }
}
