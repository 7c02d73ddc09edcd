/*
 * Holds per-page state for a hybrid container: the current Activity, a lifecycle hook, the page's
 * open parameters, one JSON event listener and a business service created with this context.
 * Setters replace state, and getters read it back.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.bullet.business.HybridBusinessService;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class HybridContext implements BulletContext {
    public AdPreloadInfo lifecycleListener;
    public OpenPageParams loadingListener;
    /**
     * Weak so that this context does not keep a finished Activity alive; getActivity returns null
     * before setActivity is called or after the Activity is collected.
     */
    public WeakReference<Activity> ref;
    /**
     * Starts true, so isClosed reports false until this field is cleared.
     */
    public boolean islive = true;
    public final HybridBusinessService businessService = new HybridBusinessService(this);
    public HybridJsonEventListener onEventListener;

    @Override
    public final <T extends HybridBusinessService.Business> T getBusiness(Class<T> cls) {
        return this.businessService.getBusiness(cls);
    }

    @Override
    public final void addEventListener(HybridJsonEventListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.onEventListener = listener;
    }

    public final void dispatchEvent(String event, JSONObject params) {
        HybridJsonEventListener listener = this.onEventListener;
        if (listener != null) {
            listener.onEvent(event, params);
        }
    }

    @Override
    public final void setLifecycleListener(AdPreloadInfo info) {
        this.lifecycleListener = info;
    }

    @Override
    public final void setWebState(BaseModel model) {
        // A model that is not an OpenPageParams clears the stored state to null.
        this.loadingListener = model instanceof OpenPageParams ? (OpenPageParams) model : null;
    }

    @Override
    public final void setActivity(Activity activity) {
        this.ref = new WeakReference<>(activity);
    }

    @Override
    public final Activity getActivity() {
        WeakReference<Activity> reference = this.ref;
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public final BaseModel getWebState() {
        return this.loadingListener;
    }

    @Override
    public final boolean isClosed() {
        return !this.islive;
    }
}
