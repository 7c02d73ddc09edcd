/*
 * Holds a mutable mode that starts at 1; the byte argument is ignored.
 */
package app.feed;

public final class PopupConfig {
    public int mode = 1;

    public PopupConfig(byte b) {
    }
}
