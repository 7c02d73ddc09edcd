package app.feed;

/** A custom view put into a dialog sheet, told when the sheet shows or hides. */
public interface SheetCustomView {
    void onResult(boolean visible);
}
