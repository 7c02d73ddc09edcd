package app.feed;

import android.view.View;

import java.util.HashMap;

/**
 * Base activity that caches view lookups. Unless skipEventBus is set, it is a registered listener
 * from onStart until onStop.
 */
public abstract class BaseEventActivity extends BaseAccountActivity implements ResultCallback13 {
    public HashMap viewCache;
    public boolean isVisible;

    public final void logEvent(String event, String extraParams) {
        eventTracker.log(event, extraParams);
    }

    /**
     * A view that is not found is stored as null and looked up again next time. This class never
     * clears the cache.
     */
    @Override
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onResult(KeyValuePair keyValuePair) {
    }

    @Override
    public void finish() {
        super.finish();
        if (!skipEventBus) {
            ActivityFinishHelper.onFinish(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!skipEventBus) {
            ListenerRegistry7.INSTANCE.isMainThread().addListener(this);
        }
    }

    @Override
    public void onStop() {
        // The listener is removed before super.onStop, mirroring registration after super.onStart.
        isVisible = false;
        if (!skipEventBus) {
            ListenerRegistry7.INSTANCE.isMainThread().removeListener(this);
        }
        super.onStop();
    }
}
