/*
 * Finishes a one-login attempt for one platform. On success it updates the LoginViewModel's user
 * and records the platform as the last one used. It then submits a LoginSubmitTask, reports result
 * 0 and clears the ConfigCenter login flag. On failure it posts the platform to resultLiveData,
 * sends a login-attempt event and reports result 1 with the error code and message.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class OneLoginCallback extends AccountApiCallback {

    public OneLoginCallback(LoginViewModel loginViewModel, UserAccountInfo userAccountInfo) {
        loginFlow = loginViewModel;
        platform = userAccountInfo;
    }

    @Override
    public final void onSuccess(AccountUserApiResult response) {
        AccountUserApiResult result = (AccountUserApiResult) response;
        LoginViewModel loginViewModel = loginFlow;
        ItemInfo item = null;
        if (result != null) {
            item = result.item;
        }
        // item is null when the response is null, and updateUser gets it as it is.
        loginViewModel.updateUser(item);
        String platformName = platform.platform;

        LoginViewModel.saveLastLoginPlatform(platformName);
        Aweme aweme = loginFlow.aweme;
        // The enter method is "one_login_" plus the platform name: platform x gives one_login_x,
        // and a null name gives one_login_null.
        StringBuilder builder = new StringBuilder();
        builder.append("one_login_");
        builder.append(platformName);
        String enterMethod = builder.toString();
        ItemInfo responseItem = null;
        if (result != null) {
            responseItem = result.item;
        }
        // Runs on AppEventLogger's executor, so it may complete after this method returns.
        FunctionTaskExecutors.submitAsync(AppEventLogger.getExecutor(), new LoginSubmitTask(aweme, loginFlow, false, responseItem, enterMethod, false));
        LoginResultReporter.report(0, 0, (String) null);

        ConfigCenter.instance.setLoginFlag(false);
    }

    @Override
    public final void onError(AccountUserApiResult response, int code) {
        loginFlow.resultLiveData.setValue(platform);
        LoginViewModel viewModel = loginFlow;
        Aweme aweme = viewModel.aweme;
        // A null response reports status 0 here and a null message below.
        int statusCode = 0;
        if (response != null) {
            statusCode = response.statusCode;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("one_login_");
        builder.append(platform.platform);
        LoginEventSender.reportLoginAttempt(aweme, false, statusCode, builder.toString(), viewModel, false);
        String message = null;
        if (response != null) {
            message = response.message;
        }
        LoginResultReporter.report(1, code, message);
    }

    public LoginViewModel loginFlow;
    public UserAccountInfo platform;
}
