/*
 * Trim view in overlay mode, drawn over a frames RecyclerView. Its two masks are sized from the
 * on-screen positions of the first and last frame and of the start and end slides, so when those
 * frames are bound the masks end at the frame edges rather than the screen edges. Timeline values
 * are pixel distances, shifted by the current scroll offset and multiplied by
 * timelineScaler.ratio; the pointer time equals the minimum value. Play progress is observed from
 * the shared clip view model.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;
import Y.AwS0S0100000_1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * overlay 模式的裁剪视图。
 */
public final class TimelineOverlayView extends ClipTrimView {

    public TimelineOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public TimelineOverlayView(Context context, AttributeSet attrs, byte marker) {
        // The byte and char constructors only chain down to the super call. overlayMode is set
        // after super returns, so the parent constructor still sees the value it had before.
        this(context, attrs, '\0');
    }

    public TimelineOverlayView(Context context, AttributeSet attrs, char marker) {
        super(context, attrs, (byte) 0);
        overlayMode = true;
    }

    /* ================= Drawing ================= */

    @Override
    public final void setLeftMask() {
        View selectedBar = leftMask;
        if (selectedBar == null) {
            return;
        }
        int margin = 0;
        int width = 0;
        RecyclerView recyclerView = framesView;
        // Position 0 has no holder when the first frame is scrolled away or not bound, and the
        // mask then runs from the left edge to the start slide.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder != null && holder.itemView != null) {
            int[] view = new int[2];
            holder.itemView.getLocationOnScreen(view);
            // A first frame that starts left of the screen also gives a mask from x 0. Otherwise
            // the mask starts at the frame and its width is clamped at 0: a frame at 40 with the
            // slide at 100 gives margin 40 and width 60, and a slide at 30 gives width 0.
            if (view[0] < 0) {
                width = (int) startSlide.getLeftX();
            } else {
                float w = startSlide.getLeftX() - view[0];
                width = (int) ((w < 0.0f) ? 0.0f : w);
                margin = view[0];
            }
        } else {
            width = (int) startSlide.getLeftX();
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) width, mFrameHeight);
        layoutParams.topMargin = mFrameTopMargin;
        layoutParams.leftMargin = margin;
        layoutParams.setMarginStart(margin);
        selectedBar.setLayoutParams(layoutParams);
    }

    @Override
    public final void setListener(LifecycleOwner listener) {
        // The observer is tied to the given owner, so it gets no updates while the owner is not
        // started and is removed when the owner is destroyed.
        clipViewModel.playProgressLive.observe(listener, new AwS0S0100000_1(this, 74));
    }

    @Override
    public final void setRightMask() {
        float barWidth;
        float endMargin;
        View endView;
        View endBar = rightMask;
        if (endBar == null) {
            return;
        }
        RecyclerView recyclerView = framesView;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(framesAdapter.getItemCount() - 1);
        endView = holder != null ? holder.itemView : null;
        if (endView == null) {
            // With no bound last frame, the mask runs from the end slide, less sizeSmallPx, to the
            // screen edge.
            barWidth = mScreenWidth - endSlide.getLeftX() - UiDimens.sizeSmallPx;
            endMargin = 0.0f;
        } else {
            int[] view = new int[2];
            holder.itemView.getLocationOnScreen(view);
            int i2 = view[0];
            int width = holder.itemView.getWidth();
            view[0] = i2 + width;
            // The width runs from the end slide plus sizeSmallPx to the last frame's right edge,
            // clamped at 0, and the end margin then equals the gap from that edge to the screen
            // edge. A 1080 px screen, slide at 800, sizeSmallPx 10 and frame edge at 1000 give
            // width 190 and margin 80.
            float w = view[0] - endSlide.getLeftX() - UiDimens.sizeSmallPx;
            barWidth = w < 0.0f ? 0.0f : w;
            float w2 = mScreenWidth - endSlide.getLeftX();
            endMargin = w2 - barWidth - UiDimens.sizeSmallPx;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) barWidth, mFrameHeight);
        layoutParams.topMargin = mFrameTopMargin;
        layoutParams.gravity = 5;
        int marginEnd = (int) endMargin;
        layoutParams.rightMargin = marginEnd;
        layoutParams.setMarginEnd(marginEnd);
        layoutParams.gravity = 8388613;
        endBar.setLayoutParams(layoutParams);
    }

    @Override
    public final long getMinValue() {
        // Offset 200, pointer startX 150, start slide 50 and ratio 10 give (200 + 150 - 50) * 10 =
        // 3000; the long cast truncates toward zero.
        return (long) ((mCurrentOffsetPx + curPointContainer.getStartX() - startSlide.getLeftX())
                * timelineScaler.ratio);
    }

    @Override
    public final long getMaxValue() {
        // Uses the same offset-based scale as getMinValue, measured up to the end slide instead of
        // the pointer.
        return (long) ((mCurrentOffsetPx + endSlide.getLeftX() - startSlide.getLeftX())
                * timelineScaler.ratio);
    }

    @Override
    public final long getCurrentPosition() {
        // Depends only on the scroll offset and sizeSmallPx, not on where the slides are.
        return (long) ((mCurrentOffsetPx + UiDimens.sizeSmallPx) * timelineScaler.ratio);
    }

    @Override
    public final long getPointerTime() {
        return getMinValue();
    }

    /**
     * Rebuilds the thumbnails after a seek or range change, as VideoSegmentView's pending
     * runnable does for the active timeline.
     */
    public final void refresh() {
        reloadFrames();
    }
}
