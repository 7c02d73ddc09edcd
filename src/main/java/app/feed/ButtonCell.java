/*
 * Cell that shows a single ButtonView, set up from styled attributes when it is built. The
 * constructor reads a variant, a size, a label and an optional height from the shared attribute
 * array and applies them to the button. Later calls forward the loading and enabled state to the
 * button. ButtonCellFactory builds this cell.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class ButtonCell extends CellBase {

    public final ButtonView button;

    public ButtonCell(Context context, AttributeSet attributeSet) {
        button = new ButtonView(context, null, 0, 6);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.enabled, android.R.attr.checked, R.attr.aiz, R.attr.aj0, R.attr.aj1, R.attr.aj2, R.attr.aj3, R.attr.aj4, R.attr.aj5, R.attr.aj6, R.attr.aj7, R.attr.aj8, R.attr.aj9, R.attr.aj_, R.attr.aja, R.attr.ajb, R.attr.ajc, R.attr.ajd, R.attr.aje, R.attr.ajf, R.attr.ajg, R.attr.ajh, R.attr.aji, R.attr.ajj, R.attr.ajk, R.attr.ajl, R.attr.ajm, R.attr.ajn, R.attr.ajo, R.attr.ajp, R.attr.be3, R.attr.be4, R.attr.be5, R.attr.be6, R.attr.be9, R.attr.bfb, R.attr.bfx, R.attr.bh8, R.attr.bho, R.attr.bhz, R.attr.bie, R.attr.bif}, R.attr.a94, 0);
        // A missing integer attribute falls back to Integer.MIN_VALUE, and that value is passed to
        // the button unchanged.
        int style = typedArray.getInt(32, Integer.MIN_VALUE);
        int size = typedArray.getInt(30, Integer.MIN_VALUE);
        String label = typedArray.getString(31);
        // Index 7 is read as a pixel size, with -1 when it is absent.
        int o = typedArray.getDimensionPixelSize(7, -1);
        typedArray.recycle();
        button.setButtonVariant(style);
        button.setButtonSize(size);
        button.setText(label);

        // Only a positive height overrides the button's own height, so an absent or zero value
        // leaves the height unchanged.
        if (o > 0) {
            button.setHeight(o);
        }

    }

    @Override
    public void initAccessibility(AccessibilityNode accessibilityNode) {
    }

    @Override
    public void updateTypography() {
        int n = DpConverter.toPx(ValueWrapper.wrap(12));
        DeviceUtil.apply(button, null, n, null, null, true);
    }

    @Override
    public void setLoading(boolean z) {
        super.setLoading(z);
        button.setLoading(z);
    }

    @Override
    public boolean isInteractive() {
        // Returns false, so ButtonModelClickListener never forwards a row click to this cell's
        // button.
        return false;
    }

    @Override
    public CellFactory getFactory() {
        return ButtonCellFactory.INSTANCE;
    }

    @Override
    public View getView() {
        return button;
    }

    @Override
    public void setEnabledState(boolean z) {
        super.setEnabledState(z);
        button.setEnabled(z);
    }

}
