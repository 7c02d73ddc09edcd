/*
 * Turns a font name into a Typeface. The name is lowercased and tested against six FontCatalog
 * sets in a fixed order. Each set is paired with a FontRegistry family number and an italic flag,
 * and FontProvider turns that pair into the Typeface.
 */
package app.feed;

import android.graphics.Typeface;

public final class FontNameTypefaceProvider implements TypefaceSource {
    public static final FontNameTypefaceProvider INSTANCE = new FontNameTypefaceProvider();

    @Override
    public final Typeface getTypeface(String str, int i) {
        // The int i is never read, so only the name decides the result, and str must be non-null.
        // The first matching set wins: a lowercased name found in semibold returns getFamily(2,
        // false) before any italic set is checked.
        String lowerCase = str.toLowerCase();
        if (FontCatalog.heavy.contains(lowerCase)) {
            return FontProvider.getTypeface(FontRegistry.getFamily(3, false));
        }

        if (FontCatalog.semibold.contains(lowerCase)) {
            return FontProvider.getTypeface(FontRegistry.getFamily(2, false));
        }

        if (FontCatalog.regular.contains(lowerCase)) {
            return FontProvider.getTypeface(FontRegistry.getFamily(1, false));
        }

        if (FontCatalog.heavyItalic.contains(lowerCase)) {
            return FontProvider.getTypeface(FontRegistry.getFamily(3, true));
        }

        if (FontCatalog.semiboldItalic.contains(lowerCase)) {
            return FontProvider.getTypeface(FontRegistry.getFamily(2, true));
        }

        // A name that is in none of the six sets yields null.
        return FontCatalog.regularItalic.contains(lowerCase) ? FontProvider.getTypeface(FontRegistry.getFamily(1, true)) : null;
    }
}
