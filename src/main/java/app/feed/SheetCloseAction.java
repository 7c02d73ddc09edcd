package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Accessibility dismiss: cancels the sheet when it may be cancelled. */
public final class SheetCloseAction implements Function0<Unit> {
    public final BottomSheet sheet;

    public SheetCloseAction(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final Unit invoke() {
        if (sheet.cancelable) {
            sheet.dialog.cancel();
        }
        return Unit.INSTANCE;
    }
}
