/*
 * Handles the Facebook auth result for a FacebookAuthPresenter step. The granted path needs a
 * successful, non-retryable result, a non-empty accountId and "user_friends" among the granted
 * permissions. On that path it stores the accountId as the token with expiresAt, and marks the
 * cached token status as unknown. It then calls either onAuthorize or onSyncResult(step, true).
 * Every other outcome reports an authorize failure and calls onSyncResult(step, false).
 */
package app.feed;

import common.AuthResultListener;

import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;

public final class FacebookAuthCallback implements AuthResultListener {
    public FacebookAuthPresenter presenter;
    public FlagStep step;

    public FacebookAuthCallback(FacebookAuthPresenter presenter, FlagStep step) {
        this.presenter = presenter;
        this.step = step;
    }

    @Override
    public final void onAuthResult(AuthResult result) {
        FacebookAuthPresenter presenter = this.presenter;
        FlagStep step = this.step;
        // Cleared before any check, so the label is reset on both the granted and the failure
        // path.
        FacebookLoginLabelHolder.value = null;
        // A retryable or unsuccessful result skips straight to the failure report below, carrying
        // its retryable flag with it.
        if (result.success && !result.retryable) {
            CharSequence token = result.accountId;
            if (token != null && token.length() != 0) {
                String[] permissions = result.extras.getStringArray("fb_granted_permissions");
                if (permissions != null && permissions.length != 0) {
                    // Example: grants {"public_profile", "user_friends"} match on the second entry
                    // and take the granted path. Grants {"public_profile"} finish the loop without
                    // a match and fall through to the failure path.
                    for (String permissionName : permissions) {
                        if ("user_friends".equals(permissionName)) {
                            if (permissionName != null) {
                                // Friends permission granted: submit the token and continue
                                FacebookAuthPresenter.createAuthRequest(presenter)
                                        .storeToken(result.accountId, result.expiresAt);
                                // Runs after the token is stored; it keys the status by the
                                // presenter's data source id and login params.
                                SocialDataCache.updateTokenStatus(presenter.dataSource.getSourceId(), presenter.loginParams,
                                        ValidityStatus.STATUS_UNKNOWN);
                                // When enabled2 is set, onAuthorize replaces onSyncResult on the
                                // granted path.
                                if (step.enabled2) {
                                    presenter.onAuthorize(step);
                                    return;
                                }

                                presenter.onSyncResult(step, true);
                                return;
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Failure path, reached also when the permission array is null or empty. It reports with
        // the result's retryable flag before telling the presenter the step did not succeed.
        AuthorizePopupTracker.reportAuthorizeFailure(presenter.permissionHelper, step, false, result.retryable);
        presenter.onSyncResult(step, false);
    }
}
