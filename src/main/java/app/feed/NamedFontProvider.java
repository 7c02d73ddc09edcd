package app.feed;

import android.graphics.Typeface;

/**
 * Hands out the typeface of a font name, or null when it has none.
 */
public interface NamedFontProvider {
    Typeface getTypeface(String name);
}
