/*
 * Scroll performance session for one page, where start and stop, called from scroll listeners,
 * bracket one measured scroll. The constructor builds a SceneFrameMonitor and a
 * ScrollPerfPageTracker and sends the monitor's FPS and JSON reports back through
 * FrameRateListener and JsonListener. start either starts the native frame session or posts a
 * Choreographer frame callback, then cancels the tracker's pending timeout. stop gives the tracker
 * the elapsed time, schedules that timeout two seconds later and finishes the monitor.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public final class PageSession implements Tracker {
    public TrackerValueCallback callback;
    public boolean isActive;
    public long startMillis = 0;
    public long stopMillis = 0;
    public String pageName;
    public SceneFrameMonitor monitor;
    public ScrollPerfPageTracker tracker;

    public PageSession(String str) {
        this.pageName = str;
        boolean isLaunchStage = MonitorManager.isLaunchStage(str);
        this.monitor = new SceneFrameMonitor(this.pageName, isLaunchStage);
        this.tracker = new ScrollPerfPageTracker(this.pageName);
        SceneFrameMonitor frameMonitor2 = this.monitor;
        if (frameMonitor2 != null) {
            FrameRateListener frameRateListener = new FrameRateListener(this);
            // Listeners are set on the native session, when one exists, and on the monitor itself,
            // so reports arrive whichever path start takes later.
            if (frameMonitor2.session != null) {
                frameMonitor2.session.fpsCallback = frameRateListener;
            }
            frameMonitor2.fpsCallback = frameRateListener;
        }
        frameMonitor2 = this.monitor;
        if (frameMonitor2 != null) {
            JsonListener jsonListener = new JsonListener(this);
            if (frameMonitor2.session != null) {
                frameMonitor2.session.jsonCallback = jsonListener;
            }
            frameMonitor2.jsonCallback = jsonListener;
        }
    }

    @Override
    public final Tracker setCallback(TrackerValueCallback valueCallback3) {
        this.callback = valueCallback3;
        return this;
    }

    @Override
    public final Tracker putParam(String str, String str2) {
        if (this.tracker != null) {
            this.tracker.jpgSupported.put(str, str2);
        }
        return this;
    }

    @Override
    public final void start() {
        // The scene is added on every call, even when the session is already active; stop likewise
        // removes it on every call.
        SceneFrameMonitor.addScene(this.pageName);
        // isActive makes start idempotent: a second start without a stop does not overwrite
        // startMillis.
        if (!this.isActive) {
            this.isActive = true;
            this.startMillis = SystemClock.uptimeMillis();
            SceneFrameMonitor frameMonitor2 = this.monitor;
            if (frameMonitor2 != null) {
                if (frameMonitor2.session != null) {
                    NativeFrameSession nativeFrameSession = frameMonitor2.session;
                    // A frame session starts only if it is not already running and is either a
                    // system scene or has its switch on; the Choreographer path below uses the
                    // same rule.
                    if (!nativeFrameSession.running && (nativeFrameSession.systemScene || SmoothMonitorSwitchConfig.isSwitchOn(nativeFrameSession.scene))) {
                        // Work goes to the LooperFrameMonitor worker only when a dispatcher exists.
                        // running is set to true in both cases.
                        if (NativeFrameSession.dispatcher != null) {
                            nativeFrameSession.running = true;
                            FrameSessionFpsDispatcher dispatcher = NativeFrameSession.dispatcher;
                            LooperFrameMonitor.INSTANCE.worker.post(new ARunnableS0S0200000_1(dispatcher, nativeFrameSession, 48));
                        }
                        SceneFrameMonitor.addScene(nativeFrameSession.scene);
                        SystemClock.uptimeMillis();
                        nativeFrameSession.running = true;
                    }
                } else if (!frameMonitor2.running && (frameMonitor2.systemScene || SmoothMonitorSwitchConfig.isSwitchOn(frameMonitor2.scene))) {
                    // frameCosts is cleared under the monitor's lock, then the counters go back to
                    // -1 and 0 so the first tick begins a fresh measurement.
                    synchronized (frameMonitor2) {
                        frameMonitor2.frameCosts.clear();
                    }
                    frameMonitor2.lastFrameNanos = -1L;
                    frameMonitor2.firstFrameNanos = -1L;
                    frameMonitor2.frameCount = 0;
                    frameMonitor2.frameCallback = new FrameTicker(frameMonitor2);
                    try {
                        Choreographer.getInstance().postFrameCallback(frameMonitor2.frameCallback);
                    } catch (Exception e) {
                        // On failure the counters and callback are cleared; running is still set
                        // to true after the catch.
                        frameMonitor2.running = false;
                        frameMonitor2.lastFrameNanos = -1L;
                        frameMonitor2.firstFrameNanos = -1L;
                        frameMonitor2.frameCount = 0;
                        frameMonitor2.frameCallback = null;
                    }
                    SceneFrameMonitor.addScene(frameMonitor2.scene);
                    frameMonitor2.running = true;
                }
            }
            if (this.tracker != null) {
                // Cancels the timeout that an earlier stop scheduled, so it does not fire when
                // scrolling starts again within two seconds.
                MainExecutorHolder.mainExecutor.handler.removeCallbacks(this.tracker.timeoutTask);
            }
        }
    }

    @Override
    public final void setScrollListener(AdapterBase adapterBase) {
        adapterBase.addScrollListener(new PagerScrollListener(this));
    }

    @Override
    public final void attachRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new PageSessionScrollListener(this));
        }
    }

    @Override
    public final void attachViewPager(ViewPager viewPager) {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PagerScrollListener(this));
        }
    }

    @Override
    public final void stop() {
        SceneFrameMonitor.removeScene(this.pageName);
        if (this.isActive) {
            this.isActive = false;
            this.stopMillis = SystemClock.uptimeMillis();
            if (this.tracker != null) {
                // Example: a start at uptime 10000 and a stop at 10450 store the duration 450 in
                // the tracker's startTime field.
                this.tracker.startTime = this.stopMillis - this.startMillis;
            }
            if (this.tracker != null) {
                // The timeout task runs 2000 ms after stop unless a new start, or an FPS report to
                // the tracker, removes it first.
                MainExecutorHolder.mainExecutor.handler.postDelayed(this.tracker.timeoutTask, 2000L);
            }
            if (this.monitor != null) {
                this.monitor.finish();
            }
            // Both times are zeroed only after the duration has been copied to the tracker.
            reset();
        }
    }

    @Override
    public final void reset() {
        this.startMillis = 0;
        this.stopMillis = 0;
    }
}
