package app.feed;

/** Default values of the popup bottom sheets; defaultHeight is used when a popup sets no custom height. */
public final class SheetDefaults {
    public static volatile int defaultHeight;

    private SheetDefaults() {
    }
}
