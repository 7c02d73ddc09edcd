/*
 * Handles the reply of a tiktok account login: a zero status updates the holder's user, records
 * tiktok as the login platform, submits the result task and reports success, while any other
 * status or a null reply clears the user, shows a toast keyed by the source tag and reports
 * failure with the status code and message.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

// tiktok 登录结果回调
public final class FeedActionCallback extends BaseCallback {

    public LoginViewModel feedHolder;
    public String sourceTag;

    public FeedActionCallback(LoginViewModel loginViewModel, String tag) {
        this.feedHolder = loginViewModel;
        this.sourceTag = tag;
    }

    @Override
    public void onResponse(ApiResponse response) {
        AccountUserApiResult result = (AccountUserApiResult) response;

        // Boxed so that a null reply reads as null and falls through to the failure branch.
        Integer statusCode = result != null ? result.statusCode : null;

        if (statusCode != null && statusCode.intValue() == 0) {
            feedHolder.updateUser(result.itemInfo);
            LoginRecorder.saveLoginInfo("tiktok", null, null);
            LoginViewModel.saveLastLoginPlatform("tiktok");

            Aweme aweme = feedHolder.aweme;
            LoginViewModel targetHolder = feedHolder;
            ItemInfo response2 = result.itemInfo;
            FunctionTaskExecutors.submitAsync(
                    AppLogEventTracker.getExecutor(),
                    new LoginResultTask(aweme, targetHolder, false, response2, "tiktok", false));

            LoginReportLogger.report(0, "tiktok", 0, "");
            AccountServiceDelegate.instance.waitForLogin(false);
        } else {
            feedHolder.userLiveData.post((User) null);
            LoginViewModel.showToast(sourceTag);
            Aweme aweme2 = feedHolder.aweme;
            LoginViewModel targetHolder2 = feedHolder;
            // A null reply sends code 0 here and in the report below.
            int code2 = result != null ? result.statusCode : 0;
            LoginEventSender.send(aweme2, false, code2, "tiktok", targetHolder2, false);

            int eventCode = result != null ? result.statusCode : 0;
            String eventMsg = result != null ? result.message : null;
            LoginReportLogger.report(1, "tiktok", eventCode, eventMsg);
        }
    }
}
