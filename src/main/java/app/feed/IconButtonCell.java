/*
 * A cell whose view is an ActionButton. The constructor reads a tint color, an icon resource and
 * two labels from styled attributes, then sets a 16 dp square icon and a click listener built
 * around this cell. Accessibility describes it as a Button with a click action labelled labelOn or
 * labelOff, chosen by useAltLabel. refresh cancels two animations, and enabling or disabling is
 * forwarded to the button.
 */
package app.feed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;


import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.zhiliaoapp.musically.tg.R;

public final class IconButtonCell extends CellBase {
    /**
     * Picks which label the accessibility click action uses: true gives labelOn, false gives
     * labelOff.
     */
    public boolean useAltLabel;
    public ActionButton button;
    public final CharSequence labelOff;
    public final CharSequence labelOn;
    /**
     * Fetched through getValue and cast to Animation wherever it is used.
     */
    public final LazyValue showAnim;
    public final LazyValue hideAnim;

    @Override
    public final CellFactory getFactory() {
        return SwitchCellFactory.INSTANCE;
    }

    @Override
    public final void refresh() {
        ((Animation) this.showAnim.getValue()).cancel();
        ((Animation) this.hideAnim.getValue()).cancel();
    }

    @Override
    public final void updateTypography() {
        // Spacing here is 18 dp, rounded to pixels, passed as the second value to the button
        // itself.
        DeviceUtil.updateSpacing(this.button, null, Integer.valueOf(PixelRoundingUtils.round(DimenConverter.dpToPx(Integer.valueOf(18)))), null, null, true);
    }

    public IconButtonCell(Context context, AttributeSet attrs) {
        this.button = new ActionButton(context, null, 0, 6);
        this.showAnim = LazyFactory.create(new createLabelAnimation());
        this.hideAnim = LazyFactory.create(new RotateAnimationFactory());
        // The getter indices below count positions in this array.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.enabled, android.R.attr.checked, R.attr.aiz, R.attr.aj0, R.attr.aj1,
                R.attr.aj2, R.attr.aj3, R.attr.aj4, R.attr.aj5, R.attr.aj6, R.attr.aj7, R.attr.aj8, R.attr.aj9,
                R.attr.aj_, R.attr.aja, R.attr.ajb, R.attr.ajc, R.attr.ajd, R.attr.aje, R.attr.ajf, R.attr.ajg,
                R.attr.ajh, R.attr.aji, R.attr.ajj, R.attr.ajk, R.attr.ajl, R.attr.ajm, R.attr.ajn, R.attr.ajo,
                R.attr.ajp, R.attr.be3, R.attr.be4, R.attr.be5, R.attr.be6, R.attr.be9, R.attr.bfb, R.attr.bfx,
                R.attr.bh8, R.attr.bho, R.attr.bhz, R.attr.bie, R.attr.bif}, R.attr.a94, 0);
        // Index 12 is R.attr.aj9. The default 0 is a fully transparent color when the attribute is
        // missing.
        int color = ta.getColor(12, 0);
        // Index 11 is R.attr.aj8. 0 is not a valid resource id, so it is what setIconRes receives
        // when no icon is set.
        int iconRes = ta.getResourceId(11, 0);
        // Index 10 is R.attr.aj7 and index 8 is R.attr.aj5. Either label is null when its
        // attribute is absent.
        this.labelOff = ta.getString(10);
        this.labelOn = ta.getString(8);
        ta.recycle();
        ActionButton actionButton = this.button;
        actionButton.setIconRes(iconRes);
        actionButton.setTintColor(color);
        actionButton.setIconWidth(PixelRoundingUtils.round(DimenConverter.dpToPx(Integer.valueOf(16))));
        actionButton.setIconHeight(PixelRoundingUtils.round(DimenConverter.dpToPx(Integer.valueOf(16))));
        // Set after the icon setup so the listener sees a fully configured button.
        this.button.setOnClickListener(new ToggleClickListener(this));
    }

    @Override
    public final void initAccessibility(AccessibilityNode info) {
        AccessibilityActionCompat accessibilityAction;
        info.setClassName("android.widget.Button");
        if (this.useAltLabel) {
            // 16 is AccessibilityNodeInfo.ACTION_CLICK, so this only relabels the standard click
            // action, without adding a new one.
            accessibilityAction = new AccessibilityActionCompat(16, this.labelOn);
        } else {
            accessibilityAction = new AccessibilityActionCompat(16, this.labelOff);
        }
        info.info.addAction(accessibilityAction);
    }

    @Override
    public final View getView() {
        return this.button;
    }

    @Override
    public final void setEnabledState(boolean enabled) {
        super.setEnabledState(enabled);
        // The button itself is disabled too, so it stops taking clicks along with the cell state.
        this.button.setEnabled(enabled);
    }
}
