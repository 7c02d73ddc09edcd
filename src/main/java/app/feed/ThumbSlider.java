package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A track with a thumb view. A fraction maps onto the track from rangeStart to rangeEnd, shifted
 * by startX (the left padding); the thumb is then centred there (see ARunnableS0S0100001_1,
 * kind 2). update() takes the range from the current size first.
 */
public class ThumbSlider extends FrameLayout {
    public View thumbView;
    public float rangeStart;
    public float rangeEnd;
    public float startX;

    public ThumbSlider(Context context) {
        super(context);
        init(context);
    }

    public ThumbSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        thumbView = new View(context);
        addView(thumbView);
    }

    /** Takes the track range from the current width, inside the padding. */
    public void update() {
        startX = getPaddingLeft();
        rangeStart = 0f;
        rangeEnd = getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** Puts the thumb's left edge at offset. */
    public void moveThumbTo(int offset) {
        thumbView.setTranslationX(offset - thumbView.getLeft());
    }
}
