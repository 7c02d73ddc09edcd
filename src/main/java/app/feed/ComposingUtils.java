package app.feed;

import android.text.Spannable;
import android.view.inputmethod.BaseInputConnection;

/** Whether the keyboard is still composing text (an unfinished composing region is marked). */
public final class ComposingUtils {
    private ComposingUtils() {
    }

    public static boolean isComposing(Spannable text) {
        return BaseInputConnection.getComposingSpanStart(text) != -1;
    }
}
