package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplicationGetter extends Lambda implements Function0 {
    public ApplicationGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reads AppEnvironmentHolder.application at call time, so a call made before that field is
        // set passes null.
        return FeatureGate.get(AppEnvironmentHolder.application);
    }
}
