/*
 * RecyclerView whose constructor reads spacing and background options from XML attributes and adds
 * an EdgeSpacingDecoration that is given this view. The item, leading and trailing spacings are
 * kept in public fields, reduced by a 2dp inset unless that option is turned off. isRtl reports
 * the layout direction, and setSecondPanel can replace the background with a bordered rectangle in
 * the second panel color.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

public final class PanelRecyclerView extends RecyclerView {
    public int itemSpacing;
    public int leadingSpacing;
    public int trailingSpacing;

    public PanelRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public PanelRecyclerView(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }

    public PanelRecyclerView(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
        // Without an AttributeSet no attributes are read, every spacing stays 0 and no item
        // decoration is added.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet,
                    new int[]{R.attr.amt, R.attr.an1, R.attr.api, R.attr.atj, R.attr.aup, R.attr.aw4, R.attr.axh,
                    R.attr.axi, R.attr.axj, R.attr.axk, R.attr.axm, R.attr.axn, R.attr.axo, R.attr.axp, R.attr.axq,
                    R.attr.axr, R.attr.axs, R.attr.axt, R.attr.ay0, R.attr.ay1, R.attr.ay2, R.attr.ay4, R.attr.ayo,
                    R.attr.b14, R.attr.b1i, R.attr.b2v, R.attr.b39, R.attr.b3a, R.attr.b3m, R.attr.b47, R.attr.b48,
                    R.attr.b5w, R.attr.b6m, R.attr.b6o, R.attr.b6t, R.attr.b6u, R.attr.b9y, R.attr.bav, R.attr.bb1,
                    R.attr.bb7, R.attr.bbd, R.attr.bbh, R.attr.bbv, R.attr.bci, R.attr.bj3, R.attr.bj7});
            // The indices passed to getBoolean and getDimension are positions in the attribute
            // array above, and the second argument is the default used when the attribute is
            // absent.
            boolean z = obtainStyledAttributes.getBoolean(6, false);
            this.itemSpacing = (int) obtainStyledAttributes.getDimension(20, 0.0f);
            this.leadingSpacing = (int) obtainStyledAttributes.getDimension(4, 0.0f);
            this.trailingSpacing = (int) obtainStyledAttributes.getDimension(22, 0.0f);
            boolean z2 = obtainStyledAttributes.getBoolean(21, true);
            // Recycled once every value has been read; the TypedArray must not be touched after
            // this.
            obtainStyledAttributes.recycle();
            // Example: if the 2dp inset converts to 6 px, an item spacing of 30 px becomes 18 (two
            // insets) and a leading or trailing spacing of 30 px becomes 24 (one inset).
            int i = (int) DensityUtils.dpToPx(context, 2.0f);
            // Subtract a 2dp inset from each configured spacing
            if (z2) {
                // Only positive spacings are reduced, so a spacing of 0 stays 0.
                if (this.itemSpacing > 0) {
                    this.itemSpacing -= i * 2;
                }
                if (this.leadingSpacing > 0) {
                    this.leadingSpacing -= i;
                }
                if (this.trailingSpacing > 0) {
                    this.trailingSpacing -= i;
                }
            }
            // The background is replaced only when this flag is set and a drawable is found;
            // otherwise the one set by super stays.
            if (z) {
                Drawable backgroundDrawable = ViewAttrs.getBackgroundDrawable(context, attributeSet);
                if (backgroundDrawable != null) {
                    setBackground(backgroundDrawable);
                }
            }
            addItemDecoration(new EdgeSpacingDecoration(this));
        }
    }

    public final boolean isRtl() {
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return getLayoutDirection() == 1;
    }

    public final void setSecondPanel(boolean z) {
        // False leaves the current background as it is and does not restore an earlier one.
        if (z) {
            int color = ViewAttrs.secondPanelColor;
            setBackground(ShapeDrawables.createBorderedRect(color, color, 0, 0));
        }
    }
}
