package app.feed;

import android.view.accessibility.AccessibilityEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Moves accessibility focus to the sheet's header, so it is read first. */
public final class SheetHeaderAction implements Function0<Unit> {
    public final BottomSheet sheet;

    public SheetHeaderAction(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final Unit invoke() {
        sheet.headerContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return Unit.INSTANCE;
    }
}
