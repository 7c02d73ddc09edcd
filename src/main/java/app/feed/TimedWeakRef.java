/*
 * WeakReference that sets a 120-second lifetime and, for each instance built, posts a background
 * task to run 120,000 ms later.
 */
package app.feed;

import Y.ARunnableS0S0000000_1;

import java.lang.ref.WeakReference;

public final class TimedWeakRef<T> extends WeakReference<T> {
    public int lifetimeSeconds;

    public TimedWeakRef(T referent) {
        super(referent);
        this.lifetimeSeconds = 120;

        BackgroundDelayScheduler.postDelayed(120 * 1000L, new ARunnableS0S0000000_1(11));
    }

}
