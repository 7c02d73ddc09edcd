/*
 * Single shared PushManager, created when this class is initialized.
 */
package app.feed;

public final class PushManagerHolder {
    public static final PushManager instance = new PushManager();
}
