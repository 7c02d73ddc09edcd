package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;

/** Layout direction checks, and margin and padding setters that leave null sides unchanged. */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static boolean isRtl(View view) {
        return view != null && view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtl(Context context) {
        return context != null
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Sets the view's margins; a null side keeps its value. With relative, start and end follow the
     * layout direction, otherwise they are left and right.
     */
    public static void applyStyle(View view, Integer start, Integer top, Integer end, Integer bottom, boolean relative) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        applyMargins(lp, view.getContext(), start, top, end, bottom, relative);
        view.setLayoutParams(lp);
    }

    public static void applyLayout(View view, Integer start, Integer top, Integer end, Integer bottom, boolean relative) {
        applyStyle(view, start, top, end, bottom, relative);
    }

    /** Sets the view's padding; a null side keeps its value. */
    public static void applyPadding(View view, Integer start, Integer top, Integer end, Integer bottom, boolean relative) {
        if (view == null) {
            return;
        }
        if (relative) {
            view.setPaddingRelative(start != null ? start : view.getPaddingStart(), top != null ? top : view.getPaddingTop(),
                    end != null ? end : view.getPaddingEnd(), bottom != null ? bottom : view.getPaddingBottom());
        } else {
            view.setPadding(start != null ? start : view.getPaddingLeft(), top != null ? top : view.getPaddingTop(),
                    end != null ? end : view.getPaddingRight(), bottom != null ? bottom : view.getPaddingBottom());
        }
    }

    public static boolean isLayoutRtl(Context context) {
        return isRtl(context);
    }

    public static void setMargins(View view, Integer start, Integer top, Integer end, Integer bottom, boolean relative) {
        applyStyle(view, start, top, end, bottom, relative);
    }

    public static void applyInsets(View view, Integer start, Integer top, Integer end, Integer bottom, boolean relative) {
        applyPadding(view, start, top, end, bottom, relative);
    }

    public static void updatePadding(View view, Integer start, Integer top, Integer end, Integer bottom, boolean relative) {
        applyPadding(view, start, top, end, bottom, relative);
    }

    /**
     * Sets margins on layout params not yet attached; a null side keeps its value. With relative,
     * start and end follow the layout direction, otherwise they are left and right.
     */
    public static void applyMargins(ViewGroup.MarginLayoutParams lp, Context context, Integer start, Integer top, Integer end, Integer bottom, boolean relative) {
        if (relative) {
            if (start != null) {
                lp.setMarginStart(start);
            }
            if (end != null) {
                lp.setMarginEnd(end);
            }
        } else {
            if (start != null) {
                lp.leftMargin = start;
            }
            if (end != null) {
                lp.rightMargin = end;
            }
        }
        if (top != null) {
            lp.topMargin = top;
        }
        if (bottom != null) {
            lp.bottomMargin = bottom;
        }
    }

    public static boolean isLtr(Context context) {
        return !isRtl(context);
    }

    public static void apply(View view, Integer start, Integer top, Integer end, Integer bottom, boolean relative) {
        applyStyle(view, start, top, end, bottom, relative);
    }

    public static void updateSpacing(View view, Integer start, Integer top, Integer end, Integer bottom, boolean relative) {
        applyPadding(view, start, top, end, bottom, relative);
    }

    /** The icon drawn over the background. */
    public static Drawable layer(Drawable icon, Drawable background) {
        return new LayerDrawable(new Drawable[]{background, icon});
    }

    /**
     * A sheet has just been shown: accessibility services are told its container took focus, so
     * the sheet (with its content description) is read out first.
     */
    public static void onSheetShown(ViewGroup container) {
        if (container != null) {
            container.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
