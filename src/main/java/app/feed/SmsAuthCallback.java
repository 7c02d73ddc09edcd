/*
 * Turns SMS login responses into state for the owning LoginViewModel. Success posts the payload's
 * item to owner.stateLiveData, queues a LoginTrackTask tagged "sms_verification" on the app-log
 * executor and logs true. Failure posts null, shows the response message as a toast, reports to
 * LoginEventSender and logs false with the error code i.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SmsAuthCallback extends SmsCallbackBase {
    public LoginViewModel owner;

    public SmsAuthCallback(LoginViewModel loginViewModel) {
        owner = loginViewModel;
    }

    @Override
    public final void onSmsSuccess(ApiResponse<SmsAuthPayload> response) {
        // Both callbacks cast stateLiveData to MutableLiveData; postValue delivers on the main
        // thread, so only the latest of quick posts may be seen.
        LiveData liveData = owner.stateLiveData;
        SmsAuthPayload smsAuthPayload = null;
        SmsAuthPayload smsAuthPayload2 = response != null ? response.payload : null;
        ((androidx.lifecycle.MutableLiveData) liveData).postValue(smsAuthPayload2 != null ? smsAuthPayload2.item : null);
        Aweme aweme = owner.aweme;
        LoginViewModel loginViewModel = owner;
        if (response != null) {
            smsAuthPayload = response.payload;
        }
        // A null response or payload gives a null item.
        ItemInfo itemInfo = smsAuthPayload != null ? smsAuthPayload.item : null;
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new LoginTrackTask(aweme, loginViewModel, true, itemInfo, "sms_verification", false));
        LoginReportLogger.logSmsResult(true, 0, "");
    }

    @Override
    public final void onSmsError(ApiResponse<SmsAuthPayload> response, int i) {
        ((androidx.lifecycle.MutableLiveData) owner.stateLiveData).postValue((ItemInfo) null);
        LoginViewModel.showToast(response != null ? response.message : null);
        LoginEventSender.reportAwemeShow(owner.aweme, true, response != null ? response.code : 0, "sms_verification", owner, false);
        LoginReportLogger.logSmsResult(false, i, response != null ? response.message : null);
    }

    @Override
    public final void onResponse(ApiResponse response) {
        // Every response is treated as a success.
        onSmsSuccess(response);
    }
}
