/*
 * A checkable cell backed by a TuxSwitch with touch turned off. Accessibility reports a checkable
 * Switch with its current checked state and hides the switch view's subtree. Its spacing uses 13.5
 * dp.
 */
package app.feed;


import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class SwitchCell extends CheckableCell {
    @Override
    public final CompoundButton createCompoundButton(Context context, AttributeSet attrs) {
        TuxSwitch tuxSwitch = new TuxSwitch(context);
        // With touch turned off, a tap does not flip the switch by itself.
        tuxSwitch.setEnableTouch(false);
        return tuxSwitch;
    }

    @Override
    public final CellFactory getFactory() {
        // The factory returned for this cell type.
        return ProgressCellFactory.INSTANCE;
    }

    @Override
    public final void initAccessibility(AccessibilityNode info) {
        info.markCheckable();
        info.setChecked(isChecked());
        // Reported as a standard Switch so accessibility services treat it as an on/off control.
        info.setClassName("android.widget.Switch");
        // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so only this node describes the
        // switch.
        getView().setImportantForAccessibility(4);
    }

    @Override
    public final void updateTypography() {
        // Fractional dp is passed as a Double and rounded to whole pixels after conversion.
        DeviceUtil.updateSpacing(this.wrapper.container, null, Integer.valueOf(PixelRoundingUtils.round(DimenConverter.dpToPx(Double.valueOf(13.5d)))), null, null, true);
    }

    public SwitchCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
