/*
 * Dismiss function for the ItemSheet header: it reports a cancel through onCancel when a dialog
 * exists, then dismisses.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemSheetDismissAction extends Lambda implements Function0 {

    public ItemSheet sheet;

    @Override
    public final Object invoke() {
        if (sheet.getDialog() != null) {
            sheet.onCancel(sheet.getDialog());
        }

        sheet.dismiss();
        // Returns Unit to satisfy Function0; without a dialog, only dismiss runs.
        return Unit.INSTANCE;
    }

    public ItemSheetDismissAction(ItemSheet sheet) {
        super(0);
        this.sheet = sheet;
    }
}
