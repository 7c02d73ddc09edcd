package app.feed;

import kotlin.jvm.functions.Function1;

public final class AlignTo16Transform extends LambdaBase implements Function1 {
    static {
        new AlignTo16Transform();
    }

    public AlignTo16Transform() {
        super(1);
    }

    // Rounds the value up to the next multiple of 16.
    @Override
    public final Object invoke(Object param) {
        int alignMask = 15;
        // 1 becomes 16, 32 stays 32 and 0 stays 0. Values above Integer.MAX_VALUE - 15 wrap
        // negative.
        return ((((Number) param).intValue() + alignMask) & ~alignMask);
    }
}
