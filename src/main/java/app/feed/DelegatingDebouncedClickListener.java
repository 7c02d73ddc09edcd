/*
 * Wraps a click listener and forwards a click only when at least intervalMillis has passed since
 * the last forwarded click. The constructor fixes the interval at 1000.
 */
package app.feed;

import android.view.View;

public final class DelegatingDebouncedClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public long intervalMillis;
    public long lastClickTime;

    public DelegatingDebouncedClickListener(View.OnClickListener onClickListener, byte marker){
        this.delegate=onClickListener;
        this.intervalMillis= 1000;
    }
    // Ignores clicks that come within intervalMillis of the last handled one
    public final void onClick(View view) {
        // lastClickTime starts at 0, so the first click always passes. It is updated only after
        // the delegate returns.
        if (System.currentTimeMillis() - this.lastClickTime >= this.intervalMillis) {
            this.delegate.onClick(view);
            this.lastClickTime = System.currentTimeMillis();
        }
    }
}
