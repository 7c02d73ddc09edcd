package app.feed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bytedance.tux.drawable.TuxIconDrawable;

/**
 * Image view of the design system showing one icon drawable; size and tint set here are kept
 * when the icon changes.
 */
public class TuxIconView extends ImageView {
    public int iconWidth = -1;
    public int iconHeight = -1;
    public Integer tintColor;
    public ColorStateList tintList;

    public TuxIconView(Context context) {
        super(context);
    }

    public TuxIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TuxIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The form with a defaults mask: the mask only says which arguments were left out. */
    public TuxIconView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TuxIconDrawable getIcon() {
        return getDrawable() instanceof TuxIconDrawable ? (TuxIconDrawable) getDrawable() : null;
    }

    public void setIconRes(int res) {
        TuxIconDrawable icon = new TuxIconDrawable(getContext(), res);
        if (iconWidth >= 0) {
            icon.setWidth(iconWidth);
        }
        if (iconHeight >= 0) {
            icon.setHeight(iconHeight);
        }
        if (tintColor != null) {
            icon.setTintColor(tintColor);
        }
        icon.tintList = tintList;
        setImageDrawable(icon);
    }

    public void setTuxIcon(TuxIconBuilder builder) {
        setImageDrawable(builder == null ? null : builder.build(getContext()));
    }

    public void setIconWidth(int px) {
        iconWidth = px;
        TuxIconDrawable icon = getIcon();
        if (icon != null) {
            icon.setWidth(px);
        }
        requestLayout();
    }

    public void setIconHeight(int px) {
        iconHeight = px;
        TuxIconDrawable icon = getIcon();
        if (icon != null) {
            icon.setHeight(px);
        }
        requestLayout();
    }

    public void setTintColor(int color) {
        tintColor = color;
        TuxIconDrawable icon = getIcon();
        if (icon != null) {
            icon.setTintColor(color);
        }
    }

    /** Takes a theme attribute; one that resolves to no colour leaves the tint unchanged. */
    public void setTintColorRes(int attr) {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(attr, value, true)) {
            setTintColor(value.resourceId != 0 ? getContext().getColor(value.resourceId) : value.data);
        }
    }

    public void setTintColorStateList$mini_tux_theme_release(ColorStateList list) {
        tintList = list;
        TuxIconDrawable icon = getIcon();
        if (icon != null) {
            icon.tintList = list;
            icon.invalidateSelf();
        }
    }
}
