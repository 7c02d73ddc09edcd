/*
 * Text view whose text color switches between a selected color and a half-alpha unselected color.
 * The constructor reads flags from XML attributes and may set a background from them. It derives
 * both colors from ViewAttrs.primaryTextColor and applies the starting color. setSelected swaps
 * the colors when switchColorOnSelect is on. findView memoizes child lookups by id.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class SelectableTextView extends TuxTextView {
    /**
     * Set once in the constructor; no method in this class changes it afterwards.
     */
    public int selectedColor;
    public int unselectedColor;
    public boolean switchColorOnSelect;
    public boolean highlighted;
    public boolean applyTextColor;
    public boolean useBackground;
    public HashMap viewCache;

    public SelectableTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public SelectableTextView(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }

    public SelectableTextView(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
        // These defaults also hold when no AttributeSet is given: highlighted and applyTextColor
        // true, switchColorOnSelect and useBackground false.
        this.highlighted = true;
        this.applyTextColor = true;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet,
                    new int[]{R.attr.amt, R.attr.an1, R.attr.api, R.attr.atj, R.attr.aup, R.attr.aw4, R.attr.axh,
                    R.attr.axi, R.attr.axj, R.attr.axk, R.attr.axm, R.attr.axn, R.attr.axo, R.attr.axp, R.attr.axq,
                    R.attr.axr, R.attr.axs, R.attr.axt, R.attr.ay0, R.attr.ay1, R.attr.ay2, R.attr.ay4, R.attr.ayo,
                    R.attr.b14, R.attr.b1i, R.attr.b2v, R.attr.b39, R.attr.b3a, R.attr.b3m, R.attr.b47, R.attr.b48,
                    R.attr.b5w, R.attr.b6m, R.attr.b6o, R.attr.b6t, R.attr.b6u, R.attr.b9y, R.attr.bav, R.attr.bb1,
                    R.attr.bb7, R.attr.bbd, R.attr.bbh, R.attr.bbv, R.attr.bci, R.attr.bj3, R.attr.bj7});
            obtainStyledAttributes.getBoolean(27, false);
            obtainStyledAttributes.getBoolean(2, true);
            obtainStyledAttributes.getBoolean(7, false);
            // Indices are positions in the attribute array above; the second argument is the value
            // used when the attribute is absent.
            this.switchColorOnSelect = obtainStyledAttributes.getBoolean(10, false);
            this.highlighted = obtainStyledAttributes.getBoolean(11, true);
            this.applyTextColor = obtainStyledAttributes.getBoolean(6, true);
            this.useBackground = obtainStyledAttributes.getBoolean(34, false);
            obtainStyledAttributes.recycle();
        }
        // Checked outside the attribute block, so with no attributes it stays false and no
        // background is set.
        if (this.useBackground) {
            setBackgroundDrawable(ViewAttrs.getBackgroundDrawable(context, attributeSet));
        }
        getResources().getColor(R.color.oq);
        int color = ViewAttrs.primaryTextColor;
        this.selectedColor = color;
        // Same color at half alpha
        this.unselectedColor = 0xffffff & color | 0x80000000;
        if (this.applyTextColor) {
            // highlighted chooses the starting color; it is true by default, so text starts in the
            // selected color.
            setTextColor(!this.highlighted ? this.unselectedColor : this.selectedColor);
        }
    }

    @Override
    public final View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public final void setSelected(boolean z) {
        // super runs first, so the selected state changes even when switchColorOnSelect is off and
        // the color stays.
        super.setSelected(z);
        if (this.switchColorOnSelect) {
            setTextColor(z ? this.selectedColor : this.unselectedColor);
        }
    }
}
