/*
 * Text view that dims itself to 40% alpha while pressed and returns to full alpha when the touch
 * ends or is cancelled. It then passes the event on to normal TextView handling. findView memoizes
 * child lookups by id.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

public final class PressFadeTextView extends TuxTextView {
    public HashMap viewCache;

    @Override
    public final View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so a missing id is searched again each time.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    public PressFadeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public PressFadeTextView(Context context, AttributeSet attributeSet, byte b) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; ACTION_MOVE and
            // other actions leave alpha as it is.
            Integer num = motionEvent.getAction();
            if (num != null) {
                if (num.intValue() == 0) {
                    setAlpha(0.4f);
                } else if (num.intValue() == 1 || num.intValue() == 3) {
                    setAlpha(1.0f);
                }
            }
        }
        // The super result is returned unchanged, so the alpha change never decides whether the
        // event is consumed.
        return super.onTouchEvent(motionEvent);
    }
}
