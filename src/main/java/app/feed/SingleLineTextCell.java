/*
 * A cell whose view is a single-line, end-ellipsized TuxTextView. The constructor reads the text,
 * a font style and enabled and disabled colors from styled attributes. setEnabledState later swaps
 * between those two colors. Accessibility reports a Button only while the text view has click
 * listeners.
 */
package app.feed;


import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class SingleLineTextCell extends CellBase {
    /**
     * Used in place of enabledTextColor whenever the cell is disabled; 0 (transparent) when unset.
     */
    public final int disabledTextColor;
    public final int enabledTextColor;
    public final TuxTextView textView;

    @Override
    public final CellFactory getFactory() {
        return IconCellFactory.INSTANCE;
    }

    @Override
    public final void updateTypography() {
        DeviceUtil.updateSpacing(this.textView, null, Integer.valueOf(PixelRoundingUtils.round(DimenConverter.dpToPx(Integer.valueOf(17)))), null, null, true);
    }

    @Override
    public final CharSequence getLabel() {
        return this.textView.getText();
    }

    public SingleLineTextCell(Context context, AttributeSet attrs) {
        this.textView = new TuxTextView(context, null, 0, 6);
        // Getter indices are positions in this array.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.enabled, android.R.attr.checked, R.attr.aiz, R.attr.aj0, R.attr.aj1,
                R.attr.aj2, R.attr.aj3, R.attr.aj4, R.attr.aj5, R.attr.aj6, R.attr.aj7, R.attr.aj8, R.attr.aj9,
                R.attr.aj_, R.attr.aja, R.attr.ajb, R.attr.ajc, R.attr.ajd, R.attr.aje, R.attr.ajf, R.attr.ajg,
                R.attr.ajh, R.attr.aji, R.attr.ajj, R.attr.ajk, R.attr.ajl, R.attr.ajm, R.attr.ajn, R.attr.ajo,
                R.attr.ajp, R.attr.be3, R.attr.be4, R.attr.be5, R.attr.be6, R.attr.be9, R.attr.bfb, R.attr.bfx,
                R.attr.bh8, R.attr.bho, R.attr.bhz, R.attr.bie, R.attr.bif}, R.attr.a94, 0);
        // Index 18 is R.attr.aje and index 17 is R.attr.ajd. Index 25 is R.attr.ajl and index 36
        // is R.attr.bfx. Both colors default to 0 when their attribute is missing.
        int fontStyle = ta.getInt(18, 0);
        this.enabledTextColor = ta.getColor(17, 0);
        this.disabledTextColor = ta.getColor(25, 0);
        this.textView.setText(ta.getString(36));
        ta.recycle();
        this.textView.setTuxFont(fontStyle);
        // The cell starts in the enabled color until setEnabledState says otherwise.
        this.textView.setTextColor(this.enabledTextColor);
        // Together with setSingleLine and END ellipsizing, long text is cut to one line ending in
        // an ellipsis.
        this.textView.setMaxLines(1);
        this.textView.setSingleLine();
        this.textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public final void initAccessibility(AccessibilityNode info) {
        // Checked each time the node is built, so adding a click listener later changes the
        // reported class from then on.
        if (this.textView.hasOnClickListeners()) {
            info.setClassName("android.widget.Button");
        }
    }

    @Override
    public final View getView() {
        return this.textView;
    }

    @Override
    public final void setEnabledState(boolean enabled) {
        int i;
        super.setEnabledState(enabled);
        TuxTextView tuxTextView = this.textView;
        if (enabled) {
            i = this.enabledTextColor;
        } else {
            i = this.disabledTextColor;
        }
        // The color is chosen from the two values cached in the constructor, so the attributes are
        // not read again.
        tuxTextView.setTextColor(i);
        this.textView.setEnabled(enabled);
    }
}
