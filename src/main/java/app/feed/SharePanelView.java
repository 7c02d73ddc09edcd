package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Panel a popup slides in and out: it reports every touch to its touch listener, follows an
 * upward drag with its translation and closes the popup when released past half its height.
 */
public class SharePanelView extends FrameLayout {

    public View contentView;
    public View contentLayout;
    public View dragView;
    public View anchorView;
    public PopupCloseListener closeListener;
    public TouchListener touchListener;
    public ClickHandler clickDispatcher;

    private float downY;

    public SharePanelView(Context context) {
        super(context);
    }

    public SharePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(Math.min(0f, event.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dy = event.getRawY() - downY;
                if (-dy > getHeight() / 2f && closeListener != null) {
                    closeListener.dismiss();
                } else {
                    setTranslationY(0f);
                    if (Math.abs(dy) < 10f && clickDispatcher != null) {
                        clickDispatcher.onClick();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
