package app.feed;

/**
 * A close state for a sheet closed by one of its own actions rather than by a drag.
 */
public abstract class SheetAction extends DialogCallback {
    public SheetAction() {
        super((byte) 0);
    }
}
