package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;

import com.bytedance.tux.drawable.TuxIconDrawable;

import kotlin.jvm.functions.Function1;

/**
 * The app's button: a label with an optional icon drawn before it (or alone, centred, for icon
 * buttons), a variant (0 filled primary, 1 secondary, others plain text) and a size (0 large,
 * 1 medium, 2 small). While loading it is disabled and its label reads "...".
 */
public class ActionButton extends ButtonView {
    public boolean active;
    private int iconWidth = -1;
    private int iconHeight = -1;
    private Integer tintColor;
    private Drawable icon;
    private ImageView.ScaleType scaleType;
    private CharSequence labelBeforeLoading;

    public ActionButton(Context context) {
        this(context, null, 0);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setButtonVariant(0);
    }

    /** Kotlin's default-argument form: bits 2 and 4 of mask leave attrs and defStyleAttr unset. */
    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /** Runs handler, a block that styles a button, on this button now; null does nothing. */
    public void setActionHandler(Function1<? super ButtonView, ?> handler) {
        if (handler != null) {
            handler.invoke(this);
        }
    }

    /** Bold or regular text in the current typeface's family. */
    public void setTextBold(boolean bold) {
        setTypeface(android.graphics.Typeface.create(getTypeface(), bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL));
    }

    public void setButtonVariant(int variant) {
        if (variant == 0) {
            setBackgroundColor(0xFFFE2C55);
            setTextColor(0xFFFFFFFF);
        } else if (variant == 1) {
            setBackgroundColor(0x1F161823);
            setTextColor(0xFF161823);
        } else {
            setBackground(null);
            setTextColor(0xFF161823);
        }
        applyIcon();
    }

    public void setButtonSize(int size) {
        int textSp = size == 0 ? 17 : size == 1 ? 15 : 13;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
    }

    public void setTuxFont(int font) {
        AnchorTextView.applyTuxFont(this, font);
    }

    public void setIconRes(int res) {
        icon = res == 0 ? null : new TuxIconDrawable(getContext(), res);
        applyIcon();
    }

    public void setTuxIcon(TuxIconBuilder builder) {
        if (builder == null) {
            icon = null;
        } else {
            icon = builder.build(getContext());
        }
        applyIcon();
    }

    public void setImageDrawable(Drawable drawable) {
        icon = drawable;
        applyIcon();
    }

    public void setIconWidth(int width) {
        iconWidth = width;
        applyIcon();
    }

    public void setIconHeight(int height) {
        iconHeight = height;
        applyIcon();
    }

    public void setTintColor(int color) {
        tintColor = color;
        applyIcon();
    }

    public void setTintColorRes(int attrOrColorRes) {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(attrOrColorRes, value, true)) {
            setTintColor(value.data);
        } else {
            setTintColor(getContext().getResources().getColor(attrOrColorRes));
        }
    }

    /** CENTER_INSIDE and CENTER draw the icon alone in the middle of the button. */
    public void setScaleType(ImageView.ScaleType type) {
        scaleType = type;
        applyIcon();
    }

    public void showLoading(boolean loading) {
        if (loading) {
            if (labelBeforeLoading == null) {
                labelBeforeLoading = getText();
            }
            setText("...");
            setEnabled(false);
        } else {
            reset();
        }
    }

    /** Ends loading: the label comes back and the button is enabled again. */
    public void reset() {
        if (labelBeforeLoading != null) {
            setText(labelBeforeLoading);
            labelBeforeLoading = null;
        }
        setEnabled(true);
    }

    private void applyIcon() {
        Drawable d = icon;
        if (d != null) {
            int w = iconWidth >= 0 ? iconWidth : d.getIntrinsicWidth();
            int h = iconHeight >= 0 ? iconHeight : d.getIntrinsicHeight();
            d.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
            if (tintColor != null) {
                d.setTint(tintColor);
            }
        }
        boolean alone = scaleType == ImageView.ScaleType.CENTER_INSIDE || scaleType == ImageView.ScaleType.CENTER;
        if (alone && d != null) {
            setCompoundDrawables(null, d, null, null);
        } else {
            setCompoundDrawables(d, null, null, null);
        }
    }
}
