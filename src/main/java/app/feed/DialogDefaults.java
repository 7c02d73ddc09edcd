/*
 * Holds one shared, mutable default DialogConfig for all callers.
 */
package app.feed;

public final class DialogDefaults {
    public static DialogConfig defaultConfig = new DialogConfig((byte) 0);
}
