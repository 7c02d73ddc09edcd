package app.lambda;

import app.feed.InfoCardView;
import app.feed.JankDataManager;
import app.feed.VideoLayoutUpdater;

import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

/**
 * Runnables chosen by index, each with one captured object.
 * 29: the jank recording timeout, stops the captured JankDataManager.
 * 246: VideoLayoutUpdater's delayed retry, which sets the mask drawable once it exists.
 * 340: the loading timeout of an InfoCardView, which puts its message back in place of the spinner.
 */
public final class SwitchRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public SwitchRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 29:
                ((JankDataManager) captured).stop();
                return;
            case 340:
                ((InfoCardView) captured).setLoading(false);
                return;
            case 246: {
                // VideoLayoutUpdater's retry: the mask drawable was missing at layout time, so it
                // is applied now if it has arrived since.
                VideoViewHolder holder = ((VideoLayoutUpdater) captured).holder;
                if (holder.maskView != null && holder.maskDrawable != null) {
                    holder.maskView.setBackground(holder.maskDrawable);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
