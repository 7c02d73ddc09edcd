package app.feed;

import android.view.MotionEvent;

/**
 * Holds an entrance popup open while its panel is touched: a down stops the pending auto-dismiss,
 * and an up or cancel schedules it again 5 s later, the delay the window starts with.
 */
public final class PopupMoveCallback implements TouchListener {
    public final EntrancePopupWindow window;

    public PopupMoveCallback(EntrancePopupWindow window) {
        this.window = window;
    }

    @Override
    public final void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                window.handler.removeCallbacks(window.autoDismissTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                window.handler.removeCallbacks(window.autoDismissTask);
                window.handler.postDelayed(window.autoDismissTask, 5000L);
                break;
            default:
                break;
        }
    }
}
