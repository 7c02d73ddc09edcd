package app.feed;

import Y.ARunnableS0S0101000_1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A horizontal volume slider: a thumb dragged along the view's width. Progress runs from 0 to
 * maxProgress; dragListener gets the progress when a drag ends. A disabled slider ignores touches.
 */
public class VolumeSlider extends FrameLayout {
    public final ImageView thumb;
    public int maxProgress = 100;
    public int curProgress;
    public int normalIcon;
    public int pressedIcon;
    public int enableDragIcon;
    public Function1<Integer, Unit> dragListener;

    public VolumeSlider(Context context) {
        this(context, null);
    }

    public VolumeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        addView(thumb, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEnableDragIcon(int resId) {
        enableDragIcon = resId;
        if (isEnabled()) {
            thumb.setImageResource(resId);
        }
    }

    /** A disabled slider is dimmed and keeps its progress. */
    public void setEnable(boolean enabled) {
        setEnabled(enabled);
        setAlpha(enabled ? 1.0f : 0.34f);
        if (enabled && enableDragIcon != 0) {
            thumb.setImageResource(enableDragIcon);
        }
    }

    /** Moves the thumb once the view is laid out; in RTL progress counts from the right edge. */
    public void setCurProgress(int progress) {
        curProgress = Math.max(0, Math.min(progress, maxProgress));
        post(() -> new ARunnableS0S0101000_1(this, positionOf(curProgress), 4).run());
    }

    private int positionOf(int progress) {
        int track = getMeasuredWidth() - thumb.getWidth();
        // The runnable places the thumb's far edge at this offset, mirrored in RTL.
        return (maxProgress > 0 ? track * progress / maxProgress : 0) + thumb.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int track = getMeasuredWidth() - thumb.getWidth();
        float x = event.getX() - thumb.getWidth() / 2f;
        if (RtlUtils.isContextRtl(getContext())) {
            x = track - x;
        }
        int progress = track > 0 ? Math.round(Math.max(0f, Math.min(x, track)) * maxProgress / track) : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (pressedIcon != 0) {
                    thumb.setImageResource(pressedIcon);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                setCurProgress(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setCurProgress(progress);
                if (normalIcon != 0) {
                    thumb.setImageResource(normalIcon);
                }
                if (dragListener != null) {
                    dragListener.invoke(curProgress);
                }
                return true;
            default:
                return true;
        }
    }
}
