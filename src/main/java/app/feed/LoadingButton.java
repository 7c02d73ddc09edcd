/*
 * A FrameLayout button that inflates a spinner and a label and styles them from XML attributes. It
 * switches between a loading state (spinner shown and running, text cleared) and a normal state
 * (spinner hidden and stopped, default text restored). The overridden setEnabled picks the label's
 * colour and background. The disableWhileLoading flag decides which pair applies, so showLoading
 * and reset assign that flag before they call setEnabled.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class LoadingButton extends FrameLayout {

    public LoadingButtonSpinner spinner;
    public TextView textView;
    public final String defaultText;
    /**
     * When true, a disabled button still gets the enabled colour and background.
     */
    public boolean disableWhileLoading;

    public LoadingButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    /**
     * This constructor and the two-argument one only chain to the char variant, and their byte and
     * char parameters are ignored.
     */
    public LoadingButton(Context context, AttributeSet attributeSet, byte unused) {
        this(context, attributeSet, '\0');
    }

    public LoadingButton(Context context, AttributeSet attributeSet, char unused) {
        super(context, attributeSet, 0);

        // Reads below use this array's indexes: 0 text size, 1 text colour, 2 background, 3 text;
        // index 4 is read as the spinner colour, 5 as the line width and 6 as the spinner size.
        final TypedArray a = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.background, android.R.attr.text, R.attr.b1f, R.attr.b1g, R.attr.b1h});
        int color = a.getColor(4, -1);
        // The defaults are 20 dp for the spinner side and 3 dp for the stroke, converted to pixels
        // by RoundedDpUtils.dpToPx.
        int spinnerSize = a.getDimensionPixelSize(6, RoundedDpUtils.dpToPx(20.0));
        float lineWidth = a.getDimensionPixelSize(5, RoundedDpUtils.dpToPx(3.0));
        // -16777216 is 0xFF000000, opaque black, used when no text colour is given.
        int textColor = a.getColor(1, -16777216);
        String defaultText = a.getString(3);
        // defaultText is kept non-null so that reset never sets a null label; the initial label
        // read next may still be null.
        this.defaultText = defaultText == null ? "" : defaultText;
        CharSequence text = a.getString(3);
        Drawable background = a.getDrawable(2);
        // -1 means no size was given, which is checked below so that the layout's own text size is
        // kept.
        int textSize = a.getDimensionPixelSize(0, -1);
        // Every attribute is read before recycle, because the TypedArray must not be used
        // afterwards.
        a.recycle();

        // Inflating with this view as root returns this view, so buttonView is the button itself
        // and the lookups search the inflated children.
        final View buttonView = View.inflate(context, R.layout.vy, this);
        if (background != null) {
            this.setBackground(background);
        }
        this.spinner = buttonView.findViewById(R.id.c_6);
        this.textView = buttonView.findViewById(R.id.c_7);
        this.textView.setText(text);
        this.textView.setTextColor(textColor);


        final ViewGroup.LayoutParams spinerLayoutParams = spinner.getLayoutParams();
        // Layout params that are absent throw here; the cast below also requires that the
        // spinner's parent is a FrameLayout.
        Objects.requireNonNull(spinerLayoutParams, "");
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) spinerLayoutParams;
        layoutParams.height = spinnerSize;
        layoutParams.width = spinnerSize;
        spinner.setLayoutParams(layoutParams);
        spinner.setLoadingColor(color);
        spinner.setLineWidth(lineWidth);
        if (textSize != -1) {
            // Pixel units are used because getDimensionPixelSize has already resolved the
            // attribute to pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // The button starts disabled with alpha 0.75. Because the flag is still false at this
        // point, the disabled colour and background apply.
        this.setEnabled(false);
        ViewAlpha.setAlpha(this, 0.75f);
    }

    /**
     * Clearing the flag before setEnabled(true) keeps it from affecting later disabled styling.
     * The spinner is hidden only if it is visible, then stopped, and the XML text comes back.
     */
    public final void reset() {
        disableWhileLoading = false;
        this.setEnabled(true);
        if (spinner.getVisibility() != View.GONE) {
            spinner.setVisibility(View.GONE);
        }
        spinner.stop();
        this.setText(defaultText);
    }

    /**
     * With true, the button is disabled but keeps the enabled look, because the flag is set before
     * setEnabled runs. With false, it stays enabled and clickable while the spinner runs.
     */
    public final void showLoading(boolean allowDisable) {
        disableWhileLoading = allowDisable;
        this.setEnabled(!allowDisable);
        if (spinner.getVisibility() != View.VISIBLE) {
            spinner.setVisibility(View.VISIBLE);
        }
        spinner.start();
        this.setText("");
    }

    /**
     * Only stores the flag; the styling changes on the next setEnabled call.
     */
    public final void setDisableWhileLoading(boolean disable) {
        disableWhileLoading = disable;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Example: setEnabled(false) with the flag false gives colour sv and background a6p. With
        // the flag true, or with any enabled call, it gives sr and a5x.
        if (!enabled && !disableWhileLoading) {
            textView.setTextColor(ContextCompatUtils.getColor(getContext(), R.color.sv));
            textView.setBackground(ContextCompatUtils.getDrawable(getContext(), R.drawable.a6p));
        } else {
            textView.setTextColor(ContextCompatUtils.getColor(getContext(), R.color.sr));
            textView.setBackground(ContextCompatUtils.getDrawable(getContext(), R.drawable.a5x));
        }
        // The label's enabled state follows the button's.
        textView.setEnabled(enabled);
    }

    public final void setText(String text) {
        textView.setText(text);
    }

}
