/*
 * Abstract view that subclasses complete with int getters and setters for the current, default and
 * editing font sizes; it passes 0 as the third BaseFontSizeView constructor argument.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

public abstract class FontSizeEditor extends BaseFontSizeView {
    public FontSizeEditor(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public abstract int getDefaultTextSize();

    public abstract int getFontSize();

    public abstract void setDefaultTextSize(int size);

    public abstract void setEditFontSize(int size);

    public abstract void setFontSize(int size);
}
