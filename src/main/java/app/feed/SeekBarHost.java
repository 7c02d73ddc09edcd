package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * The feed's video seek bar. Its changes go to callback (through SeekBarChangeForwarder);
 * showType tells how it shows (0 normal, 4 while the user drags it). setDraftProgressBar(false)
 * makes it display only.
 */
public class SeekBarHost extends SeekBar {
    public SeekBarCallback callback;
    public int showType;
    public boolean draggable = true;
    /** Follows the seek gesture on this bar; AutoPlayController ends it from outside. */
    public SeekTouchHandler touchHandler;

    public SeekBarHost(Context context) {
        this(context, null);
    }

    public SeekBarHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new SeekBarChangeForwarder(this));
    }

    public void setSeekBarShowType(int type) {
        showType = type;
    }

    public void setDraftProgressBar(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return draggable && super.onTouchEvent(event);
    }
}
