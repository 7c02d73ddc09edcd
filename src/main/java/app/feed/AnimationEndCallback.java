package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Animation-end callback for ShowPopupTask; it does nothing.
 */
public final class AnimationEndCallback implements Function0<Unit> {
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
