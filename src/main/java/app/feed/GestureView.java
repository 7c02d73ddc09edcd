/*
 * Wires a GestureDetector to this view, pairing GestureForwarder and DoubleTapForwarder, which
 * report results through resultListener; set it via setGestureResultListener before gestures
 * matter.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Full-size touch surface that turns gestures into GestureResultCallback calls.
 */
public final class GestureView extends View {
    /**
     * False by default, so swipes are ignored until it is set to true.
     */
    public boolean flingEnabled;

    public GestureResultCallback resultListener;
    public final GestureDetector.OnGestureListener gestureListener;
    public final GestureDetector.OnDoubleTapListener doubleTapListener;
    public final GestureDetector gestureDetector;


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        GestureDetector $this$onTouchEvent$iv = this.gestureDetector;
        // Gives the detector first claim on each event; unconsumed events fall through to View
        // handling.
        if ($this$onTouchEvent$iv.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }


    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureListener = new GestureForwarder(this);
        doubleTapListener = new DoubleTapForwarder(this);

        // Detector callbacks that rely on delayed messages, such as double-tap and long-press
        // timing, run on the main looper.
        gestureDetector =  new GestureDetector(getContext(), gestureListener, new Handler(Looper.getMainLooper())) ;

        gestureDetector.setOnDoubleTapListener(doubleTapListener);
        // Registering a listener makes the view clickable, so View's own handling accepts the
        // touch stream; the listener itself does nothing.
        setOnClickListener(GestureViewClickableListener.INSTANCE);
    }

    public final void setGestureResultListener(GestureResultCallback onResultListener) {
        resultListener = onResultListener;
    }
}
