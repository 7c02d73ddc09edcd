package app.feed;

import android.view.Choreographer;

import androidx.viewpager.widget.ViewPager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Frame rate of a feed pager while it scrolls, one monitor per page label: frames are counted
 * from the start of a drag until the pager comes to rest, and lastFps keeps the result.
 */
public final class ScrollFpsMonitor implements Choreographer.FrameCallback {
    private static final Map<String, ScrollFpsMonitor> MONITORS = new ConcurrentHashMap<>();

    public final String label;
    public volatile float lastFps;
    private boolean running;
    private int frames;
    private long startNanos;

    private ScrollFpsMonitor(String label) {
        this.label = label;
    }

    public static ScrollFpsMonitor of(String label) {
        return MONITORS.computeIfAbsent(label, ScrollFpsMonitor::new);
    }

    public void attach(ViewPager pager) {
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    stop();
                } else {
                    start();
                }
            }
        });
    }

    private void start() {
        if (running) {
            return;
        }
        running = true;
        frames = 0;
        startNanos = System.nanoTime();
        Choreographer.getInstance().postFrameCallback(this);
    }

    private void stop() {
        if (!running) {
            return;
        }
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
        long elapsed = System.nanoTime() - startNanos;
        if (elapsed > 0 && frames > 0) {
            lastFps = frames * 1_000_000_000f / elapsed;
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        frames++;
        Choreographer.getInstance().postFrameCallback(this);
    }
}
