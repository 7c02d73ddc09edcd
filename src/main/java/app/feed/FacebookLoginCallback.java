/*
 * Facebook sign-in callback that reports each outcome to the bind-prompt manager and then destroys
 * the login presenter. Success logs a detailed event with the user id and forwards the converted
 * auth result to the friends service. Errors are reported as a platform login exception with code
 * 502, and cancels with code 901.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.service.IFriendsService;

public final class FacebookLoginCallback implements SignInResultCallback {
    public LoginPresenter presenter;
    public BindPromptManager resultHolder;

    public FacebookLoginCallback(LoginPresenter presenter, BindPromptManager resultHolder) {
        super();
        this.presenter = presenter;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onSuccess(Object o) {
        LoginResult result = (LoginResult) o;
        BindPromptManager resultHolder = this.resultHolder;
        User data = result.data;
        resultHolder.reportDetailedEvent("facebook", data.userId, "", "");
        IFriendsService friendsService = FriendsServiceProxy.INSTANCE;
        friendsService.onAuthResult(LoginPresenter.toAuthResult(result));
        this.presenter.onDestroy();
    }

    @Override
    public final void onError(FacebookSignInException exception) {
        String message;
        BindPromptManager resultHolder = this.resultHolder;
        message = exception.getMessage();
        // A null exception message becomes empty, so the reported exception carries a non-null
        // string.
        if (message == null) {
            message = "";
        }
        resultHolder.reportError("facebook", new PlatformLoginException(502, message));
        this.presenter.onDestroy();
    }

    @Override
    public final void onCancel() {
        this.resultHolder.reportError("facebook", new PlatformLoginException(901));
        this.presenter.onDestroy();
    }
}
