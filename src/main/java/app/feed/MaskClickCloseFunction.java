/*
 * Handles a tap on the popup's mask. It logs the tap, dispatches a PopupMaskClickEvent to the
 * popup's callbacks, then dismisses the popup with true.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MaskClickCloseFunction extends LambdaBase implements Function0<Unit> {
    public PopupHost popup;

    public MaskClickCloseFunction(PopupHost popupHost) {
        super(0);
        this.popup = popupHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        PopupLogger.log("SparkPopupLoadingProcess", "SparkPopup maskClickClose", this.popup.session);
        // The event is dispatched before dismiss(true) is called, so listeners run before the
        // dismissal starts.
        this.popup.callbacks.dispatch(this.popup, new PopupMaskClickEvent());
        this.popup.dismiss(true);
        PageContext pageContext = this.popup.session;
        if (pageContext != null) {
            pageContext.getService(DismissEvent.class);
        }
        return Unit.INSTANCE;
    }
}
