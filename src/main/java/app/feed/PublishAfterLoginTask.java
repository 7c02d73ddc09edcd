/*
 * Callback run after a login that precedes publishing. When the home page service reports the
 * marketplace as enabled, publishing is handed to that service's runWithHandler with an
 * ActionBindingHandler. Otherwise the fragment is taken from the weak reference and asked to check
 * compliance and publish. Cancel does nothing.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import java.lang.ref.WeakReference;

public final class PublishAfterLoginTask
        implements LoginBeforePublishCallback {
    public final EditorFragment fragment;
    public final PublishContext publishContext;
    public final WeakReference fragmentRef;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void runPublish() {
        // The home page service is fetched again for the call below rather than kept from this
        // check.
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()) {
            HomePageServiceImpl.getHomePageService(false).runWithHandler(
                    new ActionBindingHandler(this, 212), fragment);
            return;
        }
        // If the referenced fragment has been collected, get returns null and nothing is
        // published.
        EditorFragment fragment = (EditorFragment) fragmentRef.get();
        if (fragment != null) {
            fragment.checkComplianceAndPublish(publishContext);
        }
    }

    public PublishAfterLoginTask(EditorFragment fragment, PublishContext context,
                                 WeakReference reference) {
        this.fragment = fragment;
        publishContext = context;
        fragmentRef = reference;
    }
}
