/*
 * Turns email login responses into state for the owning LoginViewModel. Success posts the
 * payload's item to owner.stateLiveData, queues a LoginTrackTask tagged "email" on the app-log
 * executor and logs the result. Failure posts null, shows the response message as a toast, sends
 * an auth event and logs the error code i.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class EmailAuthCallback extends AuthCallbackBase {
    public LoginViewModel owner;

    public EmailAuthCallback(LoginViewModel loginViewModel) {
        owner = loginViewModel;
    }

    @Override
    public final void onEmailSuccess(ApiResponse<AuthPayload> response) {
        // Both callbacks cast stateLiveData to MutableLiveData, so the owner must hold that type;
        // postValue hands the value to the main thread, so observers may see only the latest of
        // several quick posts.
        LiveData liveData = owner.stateLiveData;
        AuthPayload authPayload = null;
        AuthPayload authPayload2 = response != null ? response.payload : null;
        ((androidx.lifecycle.MutableLiveData) liveData).postValue(authPayload2 != null ? authPayload2.item : null);
        Aweme aweme = owner.aweme;
        LoginViewModel loginViewModel = owner;
        if (response != null) {
            authPayload = response.payload;
        }
        // A null response or a null payload yields a null item, both here and in the posted value.
        ItemInfo itemInfo = authPayload != null ? authPayload.item : null;
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new LoginTrackTask(aweme, loginViewModel, true, itemInfo, "email", false));
        LoginReportLogger.logEmailResult(0, 0, "");
    }

    @Override
    public final void onEmailError(ApiResponse<AuthPayload> response, int i) {
        ((androidx.lifecycle.MutableLiveData) owner.stateLiveData).postValue((ItemInfo) null);
        LoginViewModel.showToast(response != null ? response.message : null);
        LoginEventSender.sendAuthEvent(owner.aweme, true, response != null ? response.code : 0, "email", owner, false);
        LoginReportLogger.logEmailResult(1, i, response != null ? response.message : null);
    }

    @Override
    public final void onResponse(BaseResponse response) {
        // Every response goes down the success path, cast to ApiResponse.
        onEmailSuccess((ApiResponse) response);
    }
}
