package app.feed;

import kotlin.jvm.functions.Function0;

/** The body of a lazy FragmentRiggerKt creates and never reads, so it never runs; it yields nothing. */
public final class UnusedLazyInitializer extends LambdaBase implements Function0 {
    public UnusedLazyInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
