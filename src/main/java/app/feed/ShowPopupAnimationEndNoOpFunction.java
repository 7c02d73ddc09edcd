/*
 * Empty completion callback given to PopupAnimator.animate by both show tasks; invoking it only
 * returns Unit.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPopupAnimationEndNoOpFunction extends LambdaBase implements Function0<Unit> {
    public ShowPopupAnimationEndNoOpFunction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
