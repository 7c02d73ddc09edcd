package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class StickerPreviewLayout extends FrameLayout {
    public ExpandableSeekBar childView;

    public StickerPreviewLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Throws when no ExpandableSeekBar has been added, so layout requires one.
     */
    private ExpandableSeekBar getChildView() {
        ExpandableSeekBar seekBar = this.childView;
        if (seekBar == null) {
            throw new IllegalArgumentException("");
        }
        return seekBar;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildView().getVisibility() != View.GONE) {
            // Content box inside the padding.
            int w = right - left - getPaddingStart() - getPaddingEnd();
            int h = bottom - top - getPaddingTop() - getPaddingBottom();
            // The child is rotated by 90 degrees, so it is laid out with swapped width and height around the center.
            int l = getPaddingStart() + (int) ((w - h) * 0.5F);
            int t = getPaddingTop() + (int) ((h - w) * 0.5F);
            // The child gets width h and height w, centred on the box. For w=40 and h=200, the
            // offsets are -80 and +80, so a 200x40 child rotated about its centre
            // fills the 40x200 box.
            getChildView().layout(l, t, h + l, w + t);
        }
    }

    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first ExpandableSeekBar added is captured. Later ones are neither rotated nor
        // laid out.
        if (this.childView == null && child instanceof ExpandableSeekBar) {
            ExpandableSeekBar seekBar = (ExpandableSeekBar) child;
            // In both directions the bar's start ends up at the bottom, because LTR start is left
            // and is turned 270 degrees, while RTL start is right and is turned 90.
            seekBar.setRotation(RtlUtils.isSystemRtl() ? 90.0F : 270.0F);
            this.childView = seekBar;
        }
    }
}
