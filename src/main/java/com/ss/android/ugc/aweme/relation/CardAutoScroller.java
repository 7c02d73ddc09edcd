package com.ss.android.ugc.aweme.relation;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns the big card's list of recommended users one card at a time while the card is active;
 * the feed pauses it when the page goes and starts it again on return.
 */
public final class CardAutoScroller {
    private static final long INTERVAL_MS = 3000L;

    public boolean isActive;
    public RecyclerView target;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            RecyclerView list = target;
            if (!isActive || list == null) {
                return;
            }
            list.smoothScrollBy(list.getWidth(), 0);
            handler.postDelayed(this, INTERVAL_MS);
        }
    };
}
