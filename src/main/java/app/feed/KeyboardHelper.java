package app.feed;

import android.view.View;

/** Opens the soft keyboard for a view. */
public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    public static void show(View view) {
        KeyboardUtils.showKeyboard(view);
    }
}
