package app.feed;

import android.graphics.Typeface;

/** The typeface of a font name from FontConfig's custom set; null when the set has none. */
public final class FontProvider {
    private FontProvider() {
    }

    public static Typeface getTypeface(String name) {
        return FontConfig.getInstance().getTypeface(name);
    }

    public static Typeface load(String name) {
        return getTypeface(name);
    }
}
