package app.feed;

/**
 * Minimal dialog surface; SheetDialogHolder calls only dismiss.
 */
public interface DismissibleDialog {
    void dismiss();

    void hide();
}
