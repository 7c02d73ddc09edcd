/*
 * Forwards the load lifecycle of a hybrid container to an optional IUltharLynxTracker and stamps
 * each call with System.currentTimeMillis(). Data arrival is reported as template loaded, onStart
 * as load start, onEvent as load success plus the page url, onEventNamed as load failure and
 * onPause as a pause. Each call to the tracker is skipped when the tracker is null.
 */
package app.feed;

import com.ss.android.ugc.aweme.api.IUltharLynxTracker;

public final class LynxLoadTracker extends SelfTypedHolder {
    public IUltharLynxTracker tracker;

    public LynxLoadTracker(IUltharLynxTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onData(byte[] data, String jsonData) {
        if (this.tracker != null) {
            this.tracker.onTemplateLoaded(System.currentTimeMillis());
        }
    }

    @Override
    public final void onEventNamed(HybridContainer container, String eventName, String jsonObject) {
        if (this.tracker != null) {
            IUltharLynxTracker ultharLynxTracker = this.tracker;
            long currentTimeMillis = System.currentTimeMillis();
            // The event's JSON string becomes the failure reason. When it is null, the fixed text
            // "view onLoadFail" is sent instead.
            String str = jsonObject;
            if (str == null) {
                str = "view onLoadFail";
            }
            ultharLynxTracker.onLoadFail(currentTimeMillis, str);
        }
    }

    @Override
    public final void onEvent(HybridContainer container, String s) {
        if (this.tracker != null) {
            this.tracker.onLoadSuccess(System.currentTimeMillis());
        }
        // The url is read even when the tracker is null, so the container and its page context
        // must be non-null here.
        String str = container.getPageContext().url;
        LynxUrlTracker urlTracker = this.tracker;
        if (urlTracker != null) {
            urlTracker.setUrl(str);
        }
    }

    @Override
    public final void onPause() {
        if (this.tracker != null) {
            this.tracker.onPause();
        }
    }

    @Override
    public final void onStart() {
        if (this.tracker != null) {
            this.tracker.onLoadStart(System.currentTimeMillis());
        }
    }

    @Override
    public final void onStop() {
        if (this.tracker != null) {
            System.currentTimeMillis();
        }
    }
}
