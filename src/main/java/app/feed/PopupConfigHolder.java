/*
 * Process-wide PopupConfig instance, created once when this class initializes.
 */
package app.feed;

public final class PopupConfigHolder {
    public static PopupConfig config = new PopupConfig((byte) 0);
}
