/*
 * closeOnSelect starts true, so a click closes the sheet by default. The section's attach sets the
 * sheet.
 */
package app.feed;

public final class SheetOption {
    public boolean closeOnSelect = true;
    public BottomSheet sheet;
}
