/*
 * Back handler for a ContentSheet. It tries, in order, the content fragment's BackInterceptor,
 * then the child back stack, then cancelling the sheet if it is cancelable.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnBackAction extends Lambda implements Function0 {

    public ContentSheet sheet;

    @Override
    public final Object invoke() {
        var isInterceptor = sheet.contentFragment instanceof BackInterceptor;

        if (isInterceptor) {
            BackInterceptor fragment = (BackInterceptor) sheet.contentFragment;
            // True means the fragment has consumed the back press, and nothing else runs.
            if (fragment.handleBack()) {
                return Unit.INSTANCE;
            }
        }

        var backStackCount = sheet.getChildFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            sheet.getChildFragmentManager().popBackStack();
        } else if (sheet.cancelable) {
            // The HalfState listener is set before onCancel and dismiss, so the dialog already
            // holds it when they run.
            SheetCallbacks.setDialogCallback(sheet.getDialog(), HalfState
                    .INSTANCE);
            if (sheet.getDialog() != null) {
                sheet.onCancel(sheet.getDialog());
            }

            sheet.dismiss();
        }

        return Unit.INSTANCE;
    }

    public OnBackAction(ContentSheet sheet) {
        super(0);
        this.sheet = sheet;
    }
}
