package app.feed;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on one click per interval: clicks within intervalMillis of the
 * last accepted one are dropped. Subclasses act in onSingleClick.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public long lastClickTime;

    public SingleClickListener() {
        this(500L);
    }

    public SingleClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public abstract void onSingleClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - this.lastClickTime < this.intervalMillis) {
            return;
        }
        this.lastClickTime = now;
        onSingleClick(view);
    }
}
