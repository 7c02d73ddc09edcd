package app.feed;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextPaint;

/** The app's text paint; setFontSize applies one of the design system's font styles. */
public class AppTextPaint extends TextPaint {
    public AppTextPaint() {
        super();
    }

    /** Font styles of the design system: ids from 40 up are bold. */
    public void setFontSize(int font) {
        setTypeface(Typeface.create(Typeface.DEFAULT, font >= 40 ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Applies a font style when one is set, with its size as TuxTextView.setTuxFont reads it (the
     * tens digit, in sp); a negative id (none set) leaves the paint as it is.
     */
    public void applyTextSize(int font) {
        if (font >= 0) {
            setFontSize(font);
            int sp = TuxTextView.FONT_SIZES_SP[(font / 10) % 10];
            if (sp > 0) {
                setTextSize(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
            }
        }
    }
}
