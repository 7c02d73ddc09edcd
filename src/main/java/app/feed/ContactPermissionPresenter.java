package app.feed;

import android.app.Activity;

import com.zhiliaoapp.musically.tg.R;

public final class ContactPermissionPresenter extends SocialAuthorizer<Boolean> {

    public final ContactPermissionChecker defaultSource;
    public final boolean friendsEnabled;
    public final AuthorizePopupTracker permissionHelper;

    @Override
    public final void onActivityStart(Activity activity) {
        // The flow counts as new when the checker's first check fails for this source id.
        boolean contactNew = !defaultSource.passesFirstCheck(dataSource.getSourceId());
        // The permission state is read from the activity each time authorize runs.
        int contactPermission = ContactPermissionChecker.getPermissionState(activity);
        showPermissionDialog(activity, new GuidePopupRequest(contactNew, contactPermission));
    }

    @Override
    public final void onActivityStop(Activity activity) {
        // NoopStep is not a GuidePopupRequest, so it always takes the default launcher and the
        // last text set.
        showPermissionDialog(activity, NoopStep.INSTANCE);
    }

    @Override
    public final AuthorizePopupTracker getFlow() {
        return permissionHelper;
    }

    @Override
    public final RecommendFilter getPlatformInfo() {
        return defaultSource;
    }

    @Override
    public final RelationStatusHolder getPlatformSetting() {
        return RelationStateCache.getInstance(dataSource.getSourceId());
    }

    private final void showPermissionDialog(Activity activity, ToggleConfig step) {
        // A finishing activity cannot show a dialog, so the step is reported as failed and nothing
        // is shown.
        if (activity.isFinishing()) {
            onSyncResult(step, false);
            return;
        }
        // Only a GuidePopupRequest that is not fromFeed gets ContactPermissionLauncher. NoopStep
        // and fromFeed requests go through FacebookAuthStarter.
        PopupShower shower = (step instanceof GuidePopupRequest && isUnauthorized(step)) ? new ContactPermissionLauncher(friendsEnabled) : FacebookAuthStarter.INSTANCE;
        // There are three text sets: one for a request that is not fromFeed, one for a fromFeed
        // request, and one for every other step, NoopStep included.
        PermissionTextRes textRes = isUnauthorized(step) ? new PermissionTextRes(R.string.cbv, R.string.ebg, 0, 0, 12) :
                ((GuidePopupRequest)((step instanceof GuidePopupRequest) ? step : null)) != null && ((GuidePopupRequest)((step instanceof GuidePopupRequest) ? step : null)).fromFeed ?
                        new PermissionTextRes(0, R.string.cc0, R.string.cbz, R.string.cbx, 1) :
                        new PermissionTextRes(0, R.string.ebg, R.string.cby, R.string.cbx, 1);
        shower.show(activity, textRes, createCallback(activity, step));
    }

    /**
     * Returns true only for a GuidePopupRequest whose fromFeed is false. A null step or any other
     * step type gives false.
     */
    public static boolean isUnauthorized(ToggleConfig step) {
        GuidePopupRequest request = (GuidePopupRequest)((step instanceof GuidePopupRequest) ? step : null);
        return request != null && !request.fromFeed;
    }

    private final PopupActions createCallback(Activity activity, ToggleConfig step) {
        return new ContactPermissionFlow(this, step, activity);
    }

    /**
     * The sync for a step that is not a GuidePopupRequest: the NoopStep of onActivityStop, where
     * the permission already passes, so only the sync is authorized (FacebookPermissionFlow does
     * the same for its steps that are not a FlagStep).
     */
    public final void syncPopup(ToggleConfig step) {
        onAuthorize(step);
    }

    public final void syncWithoutCheck(GuidePopupRequest request) {
        onSyncResult(request, false);
    }

    public final void sync(GuidePopupRequest request) {
        // With autoSync the request goes back through onAuthorize. Otherwise the status is
        // refreshed and success is reported.
        // autoSync is the request's first flag (guide: the user is new to the flow), as
        // FacebookAuthCallback authorizes a FlagStep whose flag (new to the flow) is set and
        // reports the sync result otherwise.
        if(request.guide) {
            onAuthorize(request);
        } else {
            RelationAuthHelper.refreshAuthStatus();
            onSyncResult(request, true);
        }
    }

    public ContactPermissionPresenter(ContactPermissionParams params, PopupCallback callback) {
        super(params, callback);
        this.defaultSource = ContactPermissionChecker.INSTANCE;
        // This tracker is built from params. FacebookAuthPresenter passes dataSource instead.
        this.permissionHelper = new AuthorizePopupTracker(params, defaultSource);
        friendsEnabled = params.friendsEnabled;
    }
}
