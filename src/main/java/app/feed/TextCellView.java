package app.feed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

/**
 * The view of a TextCell: an optional icon (icon_iv, gone while it has no resource) followed by
 * the cell's text (c8i).
 */
public final class TextCellView extends LinearLayout {
    public final ImageView icon;
    public final CountryTextView text;
    /** The text last given to setLabel; null when the cell has none. */
    public CharSequence label;

    public TextCellView(Context context, byte unused) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        icon.setId(R.id.icon_iv);
        icon.setVisibility(View.GONE);
        text = new CountryTextView(context);
        text.setId(R.id.c8i);
        addView(icon);
        addView(text);
    }

    public final View findView(int id) {
        return findViewById(id);
    }

    public final void setLabel(CharSequence label) {
        this.label = label;
        text.setText(label);
    }

    public final void setTextColor(int color) {
        text.setTextColor(color);
    }

    public final void setIconColor(int color) {
        icon.setImageTintList(ColorStateList.valueOf(color));
    }

    /** A resource of 0 hides the icon. */
    public final void setIconRes(int resId) {
        icon.setImageResource(resId);
        icon.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }

    /** The font code of TuxTextView.setTuxFont: tens digit the size step, units digit 2 or more bold. */
    public final void setFont(int font) {
        int step = (font / 10) % 10;
        if (step > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TuxTextView.FONT_SIZES_SP[step]);
        }
        text.setTypeface(Typeface.create(Typeface.DEFAULT, font % 10 >= 2 ? Typeface.BOLD : Typeface.NORMAL));
    }
}
