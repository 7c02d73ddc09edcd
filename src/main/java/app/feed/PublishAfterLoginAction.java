/*
 * Login callback that resumes publishing once the user has signed in, either through a marketplace
 * query first or straight into the title check and publish.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

/**
 * Login callback listener.
 * Handles login success callbacks.
 */
public final class PublishAfterLoginAction implements LoginBeforePublishCallback {
    public final PublishControllerPresenter publisher;
    public LifecycleOwner callback;
    public final PublishContext context;

    public PublishAfterLoginAction(PublishControllerPresenter publisher, LifecycleOwner callback, PublishContext context) {
        this.publisher = publisher;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onSuccess() {
        // Both a marketplace flag and a lifecycle owner are needed for the query path, whose
        // result goes to ExposeCallbackHandler. Without either, checkTitleAndPublish runs at once
        // with the stored context.
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled() && callback != null) {
            HomePageServiceImpl.getHomePageService(false).queryMarketplaceInt((kotlin.jvm.functions.Function1) new ExposeCallbackHandler(this, 171), callback);
        } else {
            this.publisher.checkTitleAndPublish(context);
        }
    }

    /**
     * A failed or cancelled login drops the publish attempt with no further action.
     */
    @Override
    public final void onFailure() {
    }
}
