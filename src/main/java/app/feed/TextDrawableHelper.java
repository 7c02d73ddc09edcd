/*
 * Sets or clears an end-side compound drawable on a TextView. The choice depends on whether either
 * of two strings has text and on the view's text size. DensityUtils maps the size to a level, and
 * that level picks both the drawable and the padding between text and drawable.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class TextDrawableHelper {
    /**
     * True if at least one of the two strings is non-null and non-empty.
     */
    public static final boolean hasText(String first, String second) {
        return !TextUtils.isEmpty(first) || !TextUtils.isEmpty(second);
    }

    public static void setupTextDrawable(Context context, String first, String second, TextView textView) {
        Drawable drawable;
        float padding;
        if (context == null || textView == null) {
            return;
        }
        boolean textPresent = hasText(first, second);
        // When FlagHolderF's value has the 2 bit set and there is no text, the drawables are
        // cleared at once, before any size lookup.
        if ((FlagHolderF.getValue() & 2) == 2 && !textPresent) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            return;
        }
        Float textSize = textView.getTextSize();
        if (textSize == null) {
            drawable = null;
        } else {
            float floatValue = textSize.floatValue();
            // Levels 12 to 15 pick drawable abm; any other level picks abn.
            switch (DensityUtils.getTextSizeLevel(context, floatValue)) {
                case 12:
                case 13:
                case 14:
                case 15:
                    drawable = DrawableLoader.load(context, R.drawable.abm);
                    break;
                default:
                    drawable = DrawableLoader.load(context, R.drawable.abn);
                    break;
            }
        }
        // The drawable is placed at the end side only when there is text; otherwise all compound
        // drawables are cleared below.
        if (textPresent && drawable != null) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
            Float textSize2 = textView.getTextSize();
            if (textSize2 == null) {
                padding = DensityUtils.dpToPx(context, 4.0f);
            } else {
                float floatValue2 = textSize2.floatValue();
                int level = DensityUtils.getTextSizeLevel(context, floatValue2);
                // Levels 17 and 20 give 4dp, and 12 to 15 give 3dp. Every other level, including
                // 16, 18 and 19, falls through to the inner default of 4dp. Example: level 14
                // misses the outer cases, reaches the inner switch and gets 3dp.
                switch (level) {
                    case 17:
                    case 20:
                        padding = DensityUtils.dpToPx(context, 4.0f);
                        break;
                    case 18:
                    case 19:
                    default:
                        switch (level) {
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                                padding = DensityUtils.dpToPx(context, 3.0f);
                                break;
                            case 16:
                            default:
                                padding = DensityUtils.dpToPx(context, 4.0f);
                                break;
                        }
                }
            }
            // The pixel value is truncated, not rounded.
            textView.setCompoundDrawablePadding((int) padding);
            return;
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
    }
}
