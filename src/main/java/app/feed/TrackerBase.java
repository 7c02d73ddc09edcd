package app.feed;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Base of the native page trackers handed out as ProfileTracker: the page's load stages go to the
 * stage tracker the subclass supplies (a FragmentTracker), its named events to the subclass's
 * lifecycle callback. Page, source, extra and named event reports have no stage and are left to
 * the subclass.
 */
public abstract class TrackerBase implements ProfileTracker {

    /** The stage tracker of the page; fetched on every call, not cached here. */
    public abstract ProfileTrackerHandle getTrackerState();

    public abstract EventSink getLifecycleCallback();

    /** The key the tracker is kept under: its session id. */
    public abstract String getTrackerKey();

    private FragmentTracker stages() {
        return (FragmentTracker) getTrackerState();
    }

    @Override
    public final String getSessionId() {
        return getTrackerKey();
    }

    @Override
    public final void bindLifecycle(Fragment fragment) {
        stages().bindFragment(fragment);
    }

    @Override
    public final void attach(Fragment fragment) {
        stages().bindFragment(fragment);
    }

    /** The page is shown and starts loading its business data. */
    @Override
    public final void pageView() {
        stages().reportBizUpdateStart(null);
    }

    @Override
    public final void success(Map<String, String> ext) {
        stages().reportBizUpdateSuccess(ext);
    }

    /** Loaded with nothing to show: no business update follows. */
    @Override
    public final void empty(Map<String, String> ext) {
        stages().reportNoNeedBizUpdate(ext);
    }

    @Override
    public final void error(Map<String, String> ext) {
        stages().reportBizUpdateFail(ext);
    }

    @Override
    public final void release() {
        stages().unregister();
    }
}
