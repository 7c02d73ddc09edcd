package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

/**
 * The cover frame picker strip of CoverFrameFragment: the user drags the selector (view) along
 * the strip. Each move posts the selector's progress (0 to 1) to seekEvents, which the fragment
 * observes for a preview seek; the press start cancels a pending seek and the release reports the
 * chosen progress to the callback. The selector shows the frame picked last.
 */
public class CoverFrameView extends FrameLayout {
    public final MutableLiveData<Float> seekEvents = new MutableLiveData<>();
    public CoverSeekCallback callback;
    /** The selector; its x is the cover's location on the strip. */
    public final ImageView view;
    /** The length of the previewed video in ms, that progress 1 stands for. */
    public long duration;
    public float progress;

    public CoverFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** The selector keeps a 9:16 portrait frame at the strip's height. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = h * 9 / 16;
        view.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (callback != null) {
                    callback.cancelPendingSeek();
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                if (callback != null) {
                    callback.onProgressChanged(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Centres the selector on x, kept inside the strip, and posts the new progress. */
    private void moveTo(float x) {
        int range = getWidth() - view.getWidth();
        if (range <= 0) {
            return;
        }
        float left = Math.max(0f, Math.min(x - view.getWidth() / 2f, range));
        view.setX(left);
        progress = left / range;
        seekEvents.setValue(progress);
    }

    /** Puts the selector back at a saved location (CoverInfo.locationX). */
    public void restore(float x) {
        int range = getWidth() - view.getWidth();
        float left = range > 0 ? Math.max(0f, Math.min(x, range)) : 0f;
        view.setX(left);
        progress = range > 0 ? left / range : 0f;
    }

    /** The time of the selected frame, in ms. */
    public long selectedTime() {
        return (long) (duration * progress);
    }

    /** Shows the frame read at the selected time in the selector. */
    public void setVideoCoverFrameView(Bitmap frame) {
        view.setImageBitmap(frame);
    }
}
