/*
 * Handles a login reply for the platform named by sourceTag: on status zero it may attach the
 * result to the login session and submits the result task, otherwise it sends a failure event;
 * both paths then report the outcome and post the reply's item info to stateLiveData.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

// 登录结果回调
public final class FeedActionCallbackB extends BaseCallback {

    public LoginViewModel feedHolder;
    public String sourceTag;

    public FeedActionCallbackB(LoginViewModel loginViewModel, String tag) {
        this.feedHolder = loginViewModel;
        this.sourceTag = tag;
    }

    @Override
    public void onResponse(ApiResponse response) {
        AccountUserApiResult result = (AccountUserApiResult) response;

        // 0 表示成功，1 表示失败
        int status;
        String eventMsg = "";
        // These defaults stay on success, so a success report carries code 0 and an empty message.
        int eventCode = 0;

        if (result != null && result.statusCode == 0) {
            status = 0;

            if (AccountAceSettings.containsSignupLink()) {
                LoginSessionProvider.getSession().attach(result);
            }

            Aweme aweme = feedHolder.aweme;
            String platform = sourceTag;
            LoginViewModel targetHolder = feedHolder;
            ItemInfo response2 = result.itemInfo;
            FunctionTaskExecutors.submitAsync(
                    AppLogEventTracker.getExecutor(),
                    new LoginResultTask(aweme, targetHolder, true, response2, platform, false));
        } else {
            status = 1;

            Aweme aweme2 = feedHolder.aweme;
            LoginViewModel targetHolder2 = feedHolder;
            int code = result != null ? result.statusCode : 0;
            LoginEventSender.send(aweme2, true, code, sourceTag, targetHolder2, false);

            if (result != null) {
                eventCode = result.statusCode;
                eventMsg = result.message;
            } else {
                // A null reply reports code 0 with a null message.
                eventMsg = null;
            }
        }

        LoginReportLogger.report(status, sourceTag, eventCode, eventMsg);
        // Runs after reporting in both branches; a null reply posts null.
        feedHolder.stateLiveData.post(result != null ? result.itemInfo : null);
    }
}
