package app.feed;

/**
 * Minimal dialog surface; DialogHolder3 calls only dismiss.
 */
public interface SheetDialog2 {
    void dismiss();

    void hide();
}
