/*
 * No-argument Kotlin callback that dismisses the popup only when its fragment manager is set. Any
 * throwable from the dismissal goes to ErrorReporter instead of propagating, and the callback
 * always returns Unit.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissFragmentFunction extends LambdaBase implements Function0<Unit> {
    public PopupHost popup;

    public DismissFragmentFunction(PopupHost popupHost) {
        super(0);
        this.popup = popupHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        if (this.popup.mFragmentManager != null) {
            try {
                this.popup.dismissSafely();
            } catch (Throwable th) {
                ErrorReporter.capture(th);
            }
        }
        return Unit.INSTANCE;
    }
}
