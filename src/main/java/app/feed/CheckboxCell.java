/*
 * A checkable cell whose compound button is a MusicSwitchView. While creating that button, it
 * reads an optional description from the styled attributes. Accessibility then reports the cell as
 * checkable with its current checked state and that description, and hides the view's subtree.
 */
package app.feed;


import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.zhiliaoapp.musically.tg.R;

/**
 * Checkable cell that uses a MusicSwitchView and carries a description from attribute index 21.
 */
public final class CheckboxCell extends CheckableCell {
    /**
     * Null when the attribute is not set, since TypedArray.getString returns null for a missing
     * entry; it is then passed on as a null content description.
     */
    public CharSequence description;

    @Override
    public final CellFactory getFactory() {
        return LabelCellFactory.INSTANCE;
    }

    @Override
    public final void updateTypography() {
        // Passes 14 dp, converted by dpToPx and rounded to whole pixels, as the second spacing
        // value for the wrapper's container.
        DeviceUtil.updateSpacing(this.wrapper.container, null, Integer.valueOf(PixelRoundingUtils.round(DimenConverter.dpToPx(Integer.valueOf(14)))), null, null, true);
    }

    public CheckboxCell(Context context) {
        this(context, null);
    }

    @Override
    public final void initAccessibility(AccessibilityNode info) {
        // Checked state is read when the node is built, so a later toggle shows only in a rebuilt
        // node.
        info.markCheckable();
        info.setChecked(isChecked());
        info.info.setContentDescription(this.description);
        // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the view and all its
        // children from accessibility services.
        getView().setImportantForAccessibility(4);
    }

    public CheckboxCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final CompoundButton createCompoundButton(Context context, AttributeSet attrs) {
        // Indices passed to the getters are positions in this array, not attribute ids, so
        // reordering it shifts every read. R.attr.a94 is the default style attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.enabled, android.R.attr.checked, R.attr.aiz, R.attr.aj0, R.attr.aj1,
                R.attr.aj2, R.attr.aj3, R.attr.aj4, R.attr.aj5, R.attr.aj6, R.attr.aj7, R.attr.aj8, R.attr.aj9,
                R.attr.aj_, R.attr.aja, R.attr.ajb, R.attr.ajc, R.attr.ajd, R.attr.aje, R.attr.ajf, R.attr.ajg,
                R.attr.ajh, R.attr.aji, R.attr.ajj, R.attr.ajk, R.attr.ajl, R.attr.ajm, R.attr.ajn, R.attr.ajo,
                R.attr.ajp, R.attr.be3, R.attr.be4, R.attr.be5, R.attr.be6, R.attr.be9, R.attr.bfb, R.attr.bfx,
                R.attr.bh8, R.attr.bho, R.attr.bhz, R.attr.bie, R.attr.bif}, R.attr.a94, 0);
        // Index 21 is the 22nd entry in the array, R.attr.ajh.
        this.description = ta.getString(21);
        // Recycled only after the last read; reading a recycled TypedArray throws.
        ta.recycle();
        return new MusicSwitchView(context, null, 0, 6);
    }
}
