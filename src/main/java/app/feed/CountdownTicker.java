package app.feed;

import android.os.CountDownTimer;

/**
 * A countdown of totalMillis that ticks every intervalMillis and reports to its listener (which
 * may be swapped or cleared while it runs). start() restarts it from the full duration.
 */
public final class CountdownTicker {
    public final long totalMillis;
    public final long intervalMillis;
    public CountdownListener listener;
    private CountDownTimer timer;
    private boolean running;

    public CountdownTicker(long totalMillis, long intervalMillis, CountdownListener listener) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        running = true;
        timer = new CountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountdownListener l = listener;
                if (l != null) {
                    l.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                running = false;
                CountdownListener l = listener;
                if (l != null) {
                    l.onFinish();
                }
            }
        };
        timer.start();
        CountdownListener l = listener;
        if (l != null) {
            l.onCountdownStart();
        }
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
        if (running) {
            running = false;
            CountdownListener l = listener;
            if (l != null) {
                l.onCancel();
            }
        }
    }
}
