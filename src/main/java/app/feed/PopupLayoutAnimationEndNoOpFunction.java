/*
 * Empty end-of-animation callback that PopupLayoutListener passes to PopupAnimator.animate;
 * invoking it only returns Unit.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupLayoutAnimationEndNoOpFunction extends LambdaBase implements Function0<Unit> {
    public PopupLayoutAnimationEndNoOpFunction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
