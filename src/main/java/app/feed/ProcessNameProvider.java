/*
 * Reads AppEnvironmentHolder.processName at call time and returns an empty string in its place
 * when it is null.
 */
package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProcessNameProvider extends Lambda implements Function0 {
    public ProcessNameProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String name = AppEnvironmentHolder.processName;
        return name != null ? name : "";
    }
}
