package app.feed;

import android.view.View;

/**
 * Click listener that drops clicks coming within the interval (1000 ms unless given) of the last
 * handled one; subclasses handle the rest in onDebouncedClick (or doClick / onSingleClick).
 */
public abstract class IntervalDebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public long lastClickTime;

    public IntervalDebouncedClickListener() {
        this(1000L);
    }

    public IntervalDebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - this.lastClickTime < this.intervalMillis) {
            return;
        }
        this.lastClickTime = now;
        onDebouncedClick(view);
    }

    public void onDebouncedClick(View view) {
        doClick(view);
    }

    public void doClick(View view) {
        onSingleClick(view);
    }

    public void onSingleClick(View view) {
    }
}
