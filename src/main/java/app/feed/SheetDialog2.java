package app.feed;

/**
 * Minimal dialog surface; SheetDialogHolder calls only dismiss.
 */
public interface SheetDialog2 {
    void dismiss();

    void hide();
}
