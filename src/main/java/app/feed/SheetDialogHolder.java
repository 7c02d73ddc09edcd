/*
 * Owns a DismissibleDialog and dismisses it at most once: exceptions from dismiss are printed and
 * swallowed, and the reference is always cleared, so later calls do nothing.
 */
package app.feed;

public abstract class SheetDialogHolder {
    public DismissibleDialog dialog;

    public SheetDialogHolder(DismissibleDialog sheetDialog2) {
        this.dialog = sheetDialog2;
    }

    public final void dismissDialog() {
        try {
            DismissibleDialog sheetDialog2 = this.dialog;
            if (sheetDialog2 != null) {
                sheetDialog2.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.dialog = null;
        }
    }
}
