package app.runnable;

import app.feed.AnimationEndPoster;

/** Posted follow-ups, chosen by index: 261 takes a like heart whose animation ended off its container. */
public final class ScheduledRunnable implements Runnable {
    public final Object target;
    public final int index;

    public ScheduledRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 261:
                AnimationEndPoster poster = (AnimationEndPoster) target;
                poster.holder.getAnimContainer().removeView(poster.imageView);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
