/*
 * Zero-argument task that returns ConditionHelper.check()'s result when enabled is true, and false
 * otherwise; enabled is a public mutable field, so it is read again on each invoke.
 */
package app.feed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ConditionalCheckTask extends Lambda implements Function0 {
    public boolean enabled;

    public ConditionalCheckTask(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            return ConditionHelper.check();
        } else {
            return false;
        }
    }
}
