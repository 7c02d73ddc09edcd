/*
 * Drives an authorization popup for the social authorizer base. onActivityStart shows it with a
 * FlagStep that is set when the source id fails the checker's first check, and onActivityStop
 * shows it with the NoopStep. Every popup uses the same text set, whose title string depends on
 * the region, and uses a FacebookPermissionFlow as its callback. The relation repo comes from the
 * source id together with the login parameters.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;
import com.zhiliaoapp.musically.tg.R;

public final class FacebookAuthPresenter extends SocialAuthorizer<AuthResult> {
    public FacebookPermissionChecker authProvider;
    public final BaseRecommendSource loginParams;
    public final AuthorizePopupTracker permissionHelper;
    
    private final void showDialog(Activity activity, ToggleConfig step) {
        // A finishing activity cannot host the popup, so the step is closed as an unsuccessful
        // sync and no popup is created.
        if (activity.isFinishing()) {
            onSyncResult(step, false);
            return;
        }
        PopupShower shower = FacebookAuthStarter.INSTANCE;
        PermissionTextRes textRes = new PermissionTextRes(
                0,
                RegionHelper.isChinaRegion() ? R.string.cao : R.string.e3q,
                R.string.cby,
                R.string.cbx,
                1);
        shower.show(activity,textRes,createCallback(activity, step));
    }

    private final PopupActions createCallback(Activity activity,ToggleConfig step) {
        return new FacebookPermissionFlow(this, step, activity);
    }

    public static FacebookRelationCache createAuthRequest(FacebookAuthPresenter presenter) {
        return RelationRepoFactory.getRepo(presenter.dataSource.getSourceId(), presenter.loginParams);
    }

    @Override
    public final RelationStatusHolder getPlatformSetting() {
        return createAuthRequest(this);
    }

    @Override
    public final RecommendFilter getPlatformInfo() {
        return authProvider;
    }

    @Override
    public final void onActivityStart(Activity activity) {
        boolean facebookNew = !authProvider.passesFirstCheck(dataSource.getSourceId());
        showDialog(activity, new FlagStep(facebookNew));
    }

    @Override
    public final AuthorizePopupTracker getFlow() {
        return permissionHelper;
    }

    @Override
    public final void onActivityStop(Activity activity) {
        showDialog(activity, NoopStep.INSTANCE);
    }

    public FacebookAuthPresenter(SocialAuthParams params, PopupCallback callback) {
        super(params, callback);
        AuthProviders.getLibSocialAuthProvider("facebook");
        this.authProvider = FacebookPermissionChecker.INSTANCE;
        this.loginParams = params.loginParams;
        // The tracker is built from the base class's dataSource and the same checker that
        // getPlatformInfo returns.
        this.permissionHelper = new AuthorizePopupTracker(dataSource, authProvider);
    }
}
