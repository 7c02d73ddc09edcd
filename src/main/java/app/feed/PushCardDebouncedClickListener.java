/*
 * Click listener that ignores clicks while the swipe-up guide dialog is showing. Other clicks are
 * passed to the wrapped listener at most once per 500 ms per view.
 */
package app.feed;

import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class PushCardDebouncedClickListener implements View.OnClickListener {
    public final View.OnClickListener clickListener;
    public View.OnClickListener listener;
    /**
     * A click is dropped when it comes no more than this many milliseconds after the last accepted
     * click.
     */
    public long intervalMillis = 500;
    public int tagId = R.id.bqf;
    public final int tagKey = R.id.bqf;

    public PushCardDebouncedClickListener(View.OnClickListener onClickListener, byte b) {
        this.listener = onClickListener;
        this.clickListener = onClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (DialogStateChecker.of(view.getContext()).isShowing("swipe_up_guide")) {
            return;
        }
        long j = this.intervalMillis;
        int i = this.tagKey;
        long currentTimeMillis = System.currentTimeMillis();
        Object tag = view.getTag(i);
        if (!(tag instanceof Long)) {
            tag = null;
        }
        Long l = (Long) tag;
        // A missing tag, or one that is not a Long, counts as 0, so the first click on a view
        // always passes.
        long longValue = l != null ? l.longValue() : 0L;
        // The time of the last accepted click is kept as a view tag.
        if (currentTimeMillis - longValue > j) {
            // Example: if the last accepted click was at 1000 ms, clicks at 1400 and 1500 are
            // dropped, while one at 1501 passes and becomes the new mark.
            view.setTag(i, Long.valueOf(currentTimeMillis));
            this.clickListener.onClick(view);
        }
    }
}
