/*
 * Defines the host a hybrid page runs in: its activity, web state, closed flag, event listeners
 * and business objects looked up by class. PreRenderBusinessResolver reads the web state and
 * business from it.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.bullet.business.HybridBusinessService;

public interface BulletContext {
    void addEventListener(HybridJsonEventListener eventListener);

    Activity getActivity();

    <T extends HybridBusinessService.Business> T getBusiness(Class<T> cls);

    BaseModel getWebState();

    boolean isClosed();

    void setActivity(Activity activity);

    void setLifecycleListener(AdPreloadInfo adPreloadInfo);

    void setWebState(BaseModel baseModel);
}
