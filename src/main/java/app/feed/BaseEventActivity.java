package app.feed;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base activity that caches view lookups. Unless skipEventBus is set, it is a registered listener
 * from onStart until onStop.
 */
public abstract class BaseEventActivity extends BaseAccountActivity implements KeyValueEventCallback {
    public HashMap viewCache;
    public boolean isVisible;
    /** Set by a subclass before onStart to keep the activity off the event center. */
    public boolean skipEventBus;
    /**
     * The activity's ability holder: the root above its fragments' holders. Params put here are
     * what the fragments read through getAbilityValue.
     */
    public final FeedSource eventTracker = new FeedSource(this);

    public final void logEvent(String event, String extraParams) {
        eventTracker.putParam(event, extraParams);
    }

    /**
     * Subclasses override this to register the activity's own abilities; null means none. onCreate
     * registers the result.
     */
    public Map<Class<? extends BaseApi>, BaseApi> getServiceMap() {
        return null;
    }

    /**
     * The services of that type: the activity's own, else the nearest ones registered by its
     * fragments (breadth first). Never null.
     */
    public final <K extends BaseApi> List<K> findServices(Class<K> clazz) {
        return eventTracker.findServices(clazz);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so fragments restored there already find them.
        eventTracker.addServices(getServiceMap());
        eventTracker.lifecycle.start();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventTracker.lifecycle.stop();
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
            AppEventCenter.INSTANCE.isMainThread().addListener(this);
        }
    }

    @Override
    public void onStop() {
        // The listener is removed before super.onStop, mirroring registration after super.onStart.
        isVisible = false;
        if (!skipEventBus) {
            AppEventCenter.INSTANCE.isMainThread().removeListener(this);
        }
        super.onStop();
    }
}
