/*
 * On the publish action, either goes through the home page marketplace query or publishes
 * directly. With marketplace enabled, it hands an ActionBindingHandler tagged 139, together with
 * the fragment, to queryMarketplaceIntString. Otherwise it publishes through the weakly held
 * fragment after that fragment's compliance check.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import java.lang.ref.WeakReference;

public final class PublishStartAction implements PublishCallback {
    public final DraftEditor fragment;
    public final PublishContext publishContext;
    public final WeakReference fragmentRef;

    public PublishStartAction(DraftEditor fragment, PublishContext w, WeakReference weakRef) {
        this.fragment = fragment;
        this.publishContext = w;
        this.fragmentRef = weakRef;
    }

    /** The context a marketplace answer resets and publishes (ActionBindingHandler 139). */
    public final PublishContext getResetTarget() {
        return this.publishContext;
    }

    @Override
    public final void onPublishAction() {
        boolean marketplaceEnabled = HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled();
        if (marketplaceEnabled) {
            // 交给首页服务处理，回调中继续发布
            ActionBindingHandler callback = new ActionBindingHandler(this, 139);
            HomePageServiceImpl.getHomePageService(false).queryMarketplaceIntString(callback, fragment);
        } else {
            // Nothing is published when the weak reference has already been cleared.
            DraftEditor pubFragment = (DraftEditor) fragmentRef.get();
            if (pubFragment != null) {
                pubFragment.checkComplianceThenPublish(publishContext);
            }
        }
    }

    @Override
    public final void onPublishCancel() {
    }
}
