/*
 * Checkable cell whose compound button is a MusicSwitchView, shaped by a styled attribute. The
 * base class wraps that button and keeps the checked, loading and enabled state. This class adds
 * the checkbox accessibility details, a 14 dp text size and its own factory.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.zhiliaoapp.musically.tg.R;

public final class CheckBoxCell extends CheckableCell {

    public CheckBoxCell(Context paramContext, AttributeSet attributeSet) {
        super(paramContext, attributeSet);
    }
    @Override
    public final void initAccessibility(AccessibilityNode paramAccessibilityNode) {
       // Marks the node checkable and copies the current checked state, so the node matches the
       // button at the moment the node is filled.
       paramAccessibilityNode.markCheckable();
       paramAccessibilityNode.setChecked(isChecked());
       paramAccessibilityNode.setClassName("android.widget.CheckBox");
       // Value 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the container and
       // its children from accessibility services.
       getView().setImportantForAccessibility(4);
    }

    @Override
    public final CompoundButton createCompoundButton(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.enabled, android.R.attr.checked, R.attr.aiz, R.attr.aj0, R.attr.aj1, R.attr.aj2, R.attr.aj3, R.attr.aj4, R.attr.aj5, R.attr.aj6, R.attr.aj7, R.attr.aj8, R.attr.aj9, R.attr.aj_, R.attr.aja, R.attr.ajb, R.attr.ajc, R.attr.ajd, R.attr.aje, R.attr.ajf, R.attr.ajg, R.attr.ajh, R.attr.aji, R.attr.ajj, R.attr.ajk, R.attr.ajl, R.attr.ajm, R.attr.ajn, R.attr.ajo, R.attr.ajp, R.attr.be3, R.attr.be4, R.attr.be5, R.attr.be6, R.attr.be9, R.attr.bfb, R.attr.bfx, R.attr.bh8, R.attr.bho, R.attr.bhz, R.attr.bie, R.attr.bif}, R.attr.a94, 0);
        // Index 34 of the attribute array gives the shape, or 0 when it is unset.
        int n = typedArray.getInt(34, 0);
        typedArray.recycle();
        MusicSwitchView musicSwitchView = new MusicSwitchView(context, null, 0, 6);
        musicSwitchView.setShape(n);
        return musicSwitchView;
    }

    @Override
    public final void updateTypography() {
        int n = DpConverter.toPx(ValueWrapper.wrap(14));
        DeviceUtil.apply(wrapper.container, null, n, null, null, true);
    }

    @Override
    public final CellFactory getFactory() {
        return CheckBoxCellFactory.INSTANCE;
    }

}
