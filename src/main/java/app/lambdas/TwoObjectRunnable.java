package app.lambdas;

import com.bytedance.keva.Keva;

import app.feed.TooltipPopupHandle;

/**
 * Runnables that capture two values; the index chooses the body. 33 shows the duet layout tool
 * bar hint (first) and records that it was shown, so it appears once. Any other index does
 * nothing.
 */
public final class TwoObjectRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int index;

    public TwoObjectRunnable(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final void run() {
        if (this.index == 33) {
            ((TooltipPopupHandle) this.first).show();
            Keva.getRepo("effect_ids_map", 0).storeBoolean("duet_layout_tool_bar_bubble_hint", true);
        }
    }
}
