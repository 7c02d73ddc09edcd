package app.feed;

import android.graphics.Typeface;

/**
 * Hands out the typeface of a font family in a style (Typeface.NORMAL, BOLD, ...).
 */
public interface TypefaceSource {
    Typeface getTypeface(String family, int style);
}
