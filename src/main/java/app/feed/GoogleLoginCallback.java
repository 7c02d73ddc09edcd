/*
 * Completes a Google platform login for a LoginViewModel. Both outcomes clear the Google login
 * state, log the result, and post to the view model's user LiveData. On success it also dismisses
 * the dual login task and logs in with the platform type, result and message before posting.
 */
package app.feed;

import Y.AwS0S0100000_1;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import kotlin.jvm.functions.Function1;

public final class GoogleLoginCallback implements PlatformLoginResultListener {
    public LoginViewModel task;
    public Function1 onResult;
    
    public GoogleLoginCallback(LoginViewModel authTask, Function1 function1) {
        this.task = authTask;
        this.onResult = function1;
    }
    
    @Override
    public final void onEvent(String type, String result, String msg, String username) {
        AccountManager.clearGoogleLoginState();
        OneTapEventLogger.logResult("google", "success");
        DualLoginTaskHolder.getDualLoginTask().dismiss();
        // Only the first three arguments go to the view model.
        task.loginWithPlatform(type, result, msg);
        LiveData userLiveData = task.userLiveData;
        Object value2 = onResult;
        // With no result function, postValue receives null instead of a wrapper.
        ((androidx.lifecycle.MutableLiveData) userLiveData).postValue((ChangeListener) (value2 != null ? new AwS0S0100000_1(value2, 398) : value2));
    }
    
    @Override
    public final void onError(String s, PlatformLoginException loginException) {
        AccountManager.clearGoogleLoginState();
        OneTapEventLogger.logResult("google", "fail");
        // Posts the same value that onEvent posts, built from onResult, but without dismissing the
        // dual login task or calling loginWithPlatform.
        LiveData userLiveData = task.userLiveData;
        Object value2 = onResult;
        ((androidx.lifecycle.MutableLiveData) userLiveData).postValue((ChangeListener) (value2 != null ? new AwS0S0100000_1(value2, 398) : value2));
    }
}
