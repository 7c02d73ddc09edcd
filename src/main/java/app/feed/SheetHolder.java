/*
 * Holds one ContentSheet, created when the holder is constructed.
 */
package app.feed;

public final class SheetHolder {

    public final ContentSheet sheet = new ContentSheet();
}
