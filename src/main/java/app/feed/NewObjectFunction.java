/*
 * One-argument function that ignores its argument and returns a new DefaultResult on every call.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class NewObjectFunction extends LambdaBase implements Function1 {
    public NewObjectFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return new DefaultResult();
    }
}
