/*
 * Wraps an action in a ThrottleAction paired with its own lastTime holder, which starts at 0 and
 * isn't shared between wrappers.
 */
package app.feed;

import kotlin.jvm.internal.Ref.LongRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottleUtils {
    public static final Function0<Unit> throttleAction(Function0<Unit> action) {
        LongRef lastTime = new LongRef();
        lastTime.element = 0L;
        return new ThrottleAction(lastTime, action);
    }
}
