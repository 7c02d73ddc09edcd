package app.feed;

import kotlin.jvm.functions.Function0;

/** The body of a lazy FragmentRiggerKt creates and never reads, so it never runs; it yields nothing. */
public final class ExtraLazyInitializer extends LambdaBase implements Function0 {
    public ExtraLazyInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
