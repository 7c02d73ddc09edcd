package app.feed;

/**
 * The floating window shown over the feed, if any; dismiss closes it when its page goes away.
 */
public final class FloatWindowManager {
    public static android.widget.PopupWindow window;

    public static void dismiss(android.app.Activity activity) {
        android.widget.PopupWindow shown = window;
        window = null;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }

    private FloatWindowManager() {
    }
}
