/*
 * Handles the answer to a password reset confirmed by SMS. Errors and failures are reported to
 * LoginErrorReporter under SET_OR_RESET_PASSWORD with the fragment's scene. On success the answer
 * must carry a user item. Without one, a failed aweme-show event is sent. With one, the success
 * function runs, a LoginTrackTask is handed to the app-log executor, waitForLogin(false) is called
 * and sign-up is completed with that user.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class SmsVerifyCallback extends ResetPasswordCallbackBase {
   public BaseAccountFragment fragment;
   public Aweme aweme;
   /**
    * Passed through unchanged to the aweme-show event and the login tracking task.
    */
   public boolean autoRetry;
   public Function1 onSuccess;

   public SmsVerifyCallback(BaseAccountFragment fragment, Aweme aweme, boolean autoRetry, Function1 onSuccess) {
      super();
      this.fragment = fragment;
      this.aweme = aweme;
      this.autoRetry = autoRetry;
      this.onSuccess = onSuccess;
   }

   @Override
   public final void onError(ApiResponse response, int code) {
      BaseAccountFragment fragment = this.fragment;
      String message;
      if(response != null) {
         message = response.errorMessage;
         if(message == null) {
            message = "";
         }
      } else {
         message = "";
      }

      // The report uses the callback's code argument, with a null message or a missing response
      // turned into "".
      LoginErrorReporter.reportError(fragment, code, message, CacheKey.SET_OR_RESET_PASSWORD, this.fragment.getScene(), null);
   }

   @Override
   public final void onFailure(ApiResponse response, String error) {
      LoginErrorReporter.reportError(this.fragment, response.errorCode, response.errorMessage, CacheKey.SET_OR_RESET_PASSWORD, this.fragment.getScene(), null);
   }

   @Override
   public final void onSuccess(ApiResponse response) {
      // The response must be an AccountUserApiResult, otherwise this cast throws.
      AccountUserApiResult result = (AccountUserApiResult)response;
      // A result without a user item counts as a failure. The event then carries result.errorCode,
      // and neither the success function nor sign-up runs.
      if(result.item == null) {
         CacheKey eventType = CacheKey.SET_OR_RESET_PASSWORD;
         AccountFlowPage scene = this.fragment.getScene();
         new LoginException(-1, "no data", eventType, scene, null, "no data");
         LoginEventSender.reportAwemeShow(this.aweme, false, result.errorCode, "sms_verification", this.fragment, this.autoRetry);
      } else {
         // The success function runs first, so it sees the result before tracking, the login wait
         // and sign-up happen.
         this.onSuccess.invoke(result);
         Aweme aweme = this.aweme;
         BaseAccountFragment fragment = this.fragment;
         ItemInfo user = result.item;
         boolean retry = this.autoRetry;
         FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new LoginTrackTask(aweme, fragment, false, user, "sms_verification", retry));
         AccountServiceDelegate.instance.waitForLogin(false);
         BaseAccountFragment current = this.fragment;
         current.getScene();
         LoginErrorReporter.completeSignUp(current, result.item);
      }

   }
}
