/*
 * Answer callback handed to publishing. On the positive answer, if the home page service reports
 * marketplace enabled, it queries marketplace status with a handler bound to this object and the
 * parent listener's host. The negative answer does nothing.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

import kotlin.jvm.functions.Function1;

public final class LoginCallback implements SimpleActionCallback {
    /**
     * Supplies the host passed to the marketplace query.
     */
    public final TcmClickListener parent;

    public LoginCallback(TcmClickListener tcmClickListener) {
        this.parent = tcmClickListener;
    }

    @Override
    public final void onPositive() {
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()) {
            // The marketplace status query, as PublishAfterLoginAction.onSuccess makes it (handler 171).
            HomePageServiceImpl.getHomePageService(false).queryMarketplaceInt((Function1) new ExposeCallbackHandler(this, 167), this.parent.host);
        }
    }

    @Override
    public final void onNegative() {
    }
}
