package app.feed;

import android.view.MotionEvent;

/** Told of every touch event a view receives. */
public interface TouchListener {
    void onTouch(MotionEvent event);
}
