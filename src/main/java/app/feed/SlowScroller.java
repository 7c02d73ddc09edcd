package app.feed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class SlowScroller extends Scroller {
    public int duration;

    public SlowScroller(Context context, Interpolator interpolator, byte unused) {
        super(context, interpolator, false);
        this.duration = 1500;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
