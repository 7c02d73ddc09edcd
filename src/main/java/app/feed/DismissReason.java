package app.feed;

/** A sheet's close state that names why it closed; the dismiss listener reports that reason. */
public class DismissReason extends SheetAction {
    public final String reason;

    public DismissReason(String reason) {
        this.reason = reason;
    }
}
