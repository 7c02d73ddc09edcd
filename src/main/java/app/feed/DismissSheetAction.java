/*
 * Dismiss function handed to the ContentSheet header: it reports a cancel through onCancel when a
 * dialog exists, then dismisses.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissSheetAction extends Lambda implements Function0 {

    public ContentSheet sheet;

    @Override
    public final Object invoke() {
        // Without a dialog, only dismiss runs.
        if (sheet.getDialog() != null) {
            sheet.onCancel(sheet.getDialog());
        }

        sheet.dismiss();
        return Unit.INSTANCE;
    }

    public DismissSheetAction(ContentSheet sheet) {
        super(0);
        this.sheet = sheet;
    }
}
