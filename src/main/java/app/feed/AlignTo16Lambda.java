package app.feed;

import kotlin.jvm.functions.Function1;

public final class AlignTo16Lambda extends LambdaBase implements Function1 {
    static {
        new AlignTo16Lambda();
    }

    public AlignTo16Lambda() {
        super(1);
    }

    // Rounds the value up to the next multiple of 16.
    @Override
    public final Object invoke(final Object param) {
        final int alignMask = 15;
        // Addition binds tighter than &, so this is (x + 15) & ~15; for example, 17 gives 32.
        return ((Number) param).intValue() + alignMask & ~alignMask;
    }
}
