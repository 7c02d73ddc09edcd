package app.lambda;

import app.feed.WaveformView;

/**
 * Runnables that carry a fraction (0 to 1), chosen by index. 2: the voice-over timeline moves its
 * thumb to the playback position, posted so it runs once the timeline is laid out.
 */
public final class FractionRunnable implements Runnable {
    public final Object owner;
    public final float fraction;
    public final int index;

    public FractionRunnable(Object owner, float fraction, int index) {
        this.owner = owner;
        this.fraction = fraction;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 2:
                ((WaveformView) owner).setThumbFraction(fraction);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
