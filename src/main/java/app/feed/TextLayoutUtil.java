package app.feed;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Lays out text as the given text view would draw it, to measure the height and line count the
 * text takes at a width.
 */
public final class TextLayoutUtil {
    private TextLayoutUtil() {
    }

    /** The text laid out with the view's paint, line spacing and font padding; a negative width counts as 0. */
    public static Layout createLayout(CharSequence text, TextView view, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), Math.max(width, 0))
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .build();
    }
}
