package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out a tooltip popup: puts the config's content into the popup view, measures it and works
 * out the screen location beside the anchor for the config's position (or at the start margin
 * when there is no anchor). fits tells whether that location keeps the tooltip on screen; animate
 * scales and fades it in or out around the point nearest the anchor.
 */
public final class TooltipHolder {
    public final Context context;
    public TooltipConfig config;
    public final TooltipPopupHandle popup;
    /** The popup's inflated content. */
    public final View view;
    /** What animate scales and fades. */
    public final View popupView;
    /** The context whose layout direction says whether the tooltip is mirrored. */
    public final Context rtl;
    /** Distance kept from the screen edges: 8 dp. */
    public final int padding;
    /** How far the anchor point sits from the tooltip's near edge; 0 puts it in the middle. */
    public int arrowInset;
    public final Point location = new Point();
    public int width;
    public int height;

    public TooltipHolder(Context context, TooltipConfig config, TooltipPopupHandle popup, View view) {
        this.context = context;
        this.config = config;
        this.popup = popup;
        this.view = view;
        this.popupView = view;
        this.rtl = context;
        this.padding = DensityUtil.dpToPx(context, 8.0f);
    }

    /** Adds the content (once), measures the tooltip and computes location. */
    public final void bind() {
        View content = config.contentView;
        if (content != null && content.getParent() == null && view instanceof ViewGroup) {
            ((ViewGroup) view).addView(content);
        }
        int screenWidth = DensityUtil.getScreenWidth(context);
        int available = config.anchorView == null
                ? screenWidth - config.marginStart - config.marginEnd
                : screenWidth - padding * 2;
        if (config.maxWidth > 0 && config.maxWidth < available) {
            available = config.maxWidth;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(available, 0), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        width = view.getMeasuredWidth();
        height = view.getMeasuredHeight();

        View anchor = config.anchorView;
        if (anchor == null) {
            location.set(config.marginStart, config.verticalOffset);
            return;
        }
        int[] anchorPos = new int[2];
        anchor.getLocationOnScreen(anchorPos);
        int centerX = anchorPos[0] + anchor.getWidth() / 2;
        int centerY = anchorPos[1] + anchor.getHeight() / 2;
        int x;
        int y;
        switch (config.position) {
            case TooltipPosition.BOTTOM:
                x = centerX - width / 2 + config.minWidth;
                y = anchorPos[1] + anchor.getHeight() + config.verticalOffset;
                break;
            case TooltipPosition.START:
                x = anchorPos[0] - width - config.verticalOffset;
                y = centerY - height / 2;
                break;
            case TooltipPosition.END:
                x = anchorPos[0] + anchor.getWidth() + config.verticalOffset;
                y = centerY - height / 2;
                break;
            case TooltipPosition.TOP:
            default:
                x = centerX - width / 2 + config.minWidth;
                y = anchorPos[1] - height - config.verticalOffset;
                break;
        }
        if (config.clipToBounds && (config.position == TooltipPosition.TOP || config.position == TooltipPosition.BOTTOM)) {
            x = Math.max(padding, Math.min(x, screenWidth - width - padding));
        }
        location.set(x, y);
    }

    /** Whether the tooltip at location lies wholly on screen. */
    public final boolean fits() {
        return location.x >= 0 && location.y >= 0
                && location.x + width <= DensityUtil.getScreenWidth(context)
                && location.y + height <= DensityUtil.getScreenHeight(context);
    }

    /**
     * Grows in (show) or shrinks out around the point facing the anchor, over showDelay ms, with
     * the config's show or dismiss easing.
     */
    public final void animate(Point at, boolean show) {
        float pivotX = arrowInset > 0 ? arrowInset : width / 2f;
        float pivotY = height / 2f;
        switch (config.position) {
            case TooltipPosition.TOP:
                pivotY = height;
                break;
            case TooltipPosition.BOTTOM:
                pivotY = 0f;
                break;
            case TooltipPosition.START:
                pivotX = width;
                break;
            case TooltipPosition.END:
                pivotX = 0f;
                break;
            default:
                break;
        }
        View anchor = config.anchorView;
        if (anchor != null && (config.position == TooltipPosition.TOP || config.position == TooltipPosition.BOTTOM)) {
            int[] anchorPos = new int[2];
            anchor.getLocationOnScreen(anchorPos);
            pivotX = anchorPos[0] + anchor.getWidth() / 2f - at.x;
        }
        popupView.setPivotX(pivotX);
        popupView.setPivotY(pivotY);
        ValueAnimator animator = show ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(Math.max(config.showDelay, 0L));
        animator.setInterpolator(show ? config.showInterpolator : config.dismissInterpolator);
        animator.addUpdateListener(new ScaleAlphaUpdateListener(this, false));
        animator.start();
    }
}
